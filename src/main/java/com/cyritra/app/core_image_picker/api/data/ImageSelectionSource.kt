package com.cyritra.app.core_image_picker.api.data

/**
 * The image source, gallery or camera
 */
enum class ImageSelectionSource {
    /**
     * CAMERA is the default source in ImagePickerOption.
     */
    CAMERA,
    GALLERY
}
