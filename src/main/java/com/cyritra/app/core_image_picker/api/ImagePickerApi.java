package com.cyritra.app.core_image_picker.api;

import androidx.annotation.NonNull;

import com.cyritra.app.core_image_picker.api.data.ImagePickerOption;

/**
 * The image picker: opens the camera or the gallery by the option's source. The chosen image's
 * file path is put on the opened screen's back-stack entry as "SelectedPath".
 */
public interface ImagePickerApi {
   /**
    * fromScreen names the caller's screen for analytics.
    */
   void openImagePicker(@NonNull ImagePickerOption imagePickerOption, @NonNull String fromScreen);
}
