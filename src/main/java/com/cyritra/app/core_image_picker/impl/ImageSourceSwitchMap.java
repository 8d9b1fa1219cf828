/*
 * Builds a table, once at class load, that converts an ImageSelectionSource constant into a fixed
 * small number so switch code can branch on it.
 */
package com.cyritra.app.core_image_picker.impl;

import com.cyritra.app.core_image_picker.api.data.ImageSelectionSource;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class ImageSourceSwitchMap {
   /**
    * Indexed by ordinal: CAMERA maps to 1, GALLERY to 2, and any other slot stays 0.
    */
   public static final int[] $SwitchMap$com$jar$app$core_image_picker$api$data$ImageSelectionSource;

   static {
      int[] sourceMap = new int[ImageSelectionSource.values().length];
      // Each store is wrapped separately so that a missing enum constant leaves only its own slot
      // at 0.
      try {
         sourceMap[ImageSelectionSource.CAMERA.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         sourceMap[ImageSelectionSource.GALLERY.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$jar$app$core_image_picker$api$data$ImageSelectionSource = sourceMap;
   }
}
