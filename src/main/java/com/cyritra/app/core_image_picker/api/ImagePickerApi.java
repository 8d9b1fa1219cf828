package com.cyritra.app.core_image_picker.api;

/**
 * Declares no methods, so an implementation has nothing it must provide.
 */
public interface ImagePickerApi {
}
