package com.cyritra.app.core_image_picker.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyritra.app.core_image_picker.api.data.ImagePickerOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The image picker: opens the camera or the gallery by the option's source. The chosen image's
 * file path is put on the opened screen's back-stack entry as "SelectedPath".
 */
public interface ImagePickerApi {
   /**
    * fromScreen names the caller's screen for analytics.
    */
   default void openImagePicker(@NonNull ImagePickerOption imagePickerOption, @NonNull String fromScreen) {
      openImagePicker(imagePickerOption, fromScreen, null);
   }

   /**
    * As above; given onImageSelected, the picker's screens close once an image is chosen and its
    * file path goes to onImageSelected instead.
    */
   void openImagePicker(@NonNull ImagePickerOption imagePickerOption, @NonNull String fromScreen,
         @Nullable Function1<String, Unit> onImageSelected);
}
