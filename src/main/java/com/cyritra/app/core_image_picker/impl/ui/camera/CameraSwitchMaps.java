/*
 * Builds two lookup tables when the class loads: one for CameraType and one for DocumentType, each
 * turning a constant's ordinal into a fixed case number that switch code branches on. Each store
 * sits in its own try block, so a constant that no longer resolves leaves only its own slot at 0
 * and the other slots are still filled.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera;

import com.cyritra.app.core_image_picker.api.data.CameraType;
import com.cyritra.app.core_image_picker.impl.data.DocumentType;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class CameraSwitchMaps {
   public static final int[] $SwitchMap$com$jar$app$core_image_picker$api$data$CameraType;

   public static final int[] $SwitchMap$com$jar$app$core_image_picker$impl$data$DocumentType;

   static {
      // Case numbers start at 1 so that 0 can mean an unmapped constant; DOC_SINGLE_SIDE maps to
      // 1, DOC_TWO_SIDE to 2, SELFIE to 3.
      int[] cameraTypeMap = new int[CameraType.values().length];
      try {
         cameraTypeMap[CameraType.DOC_SINGLE_SIDE.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cameraTypeMap[CameraType.DOC_TWO_SIDE.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         cameraTypeMap[CameraType.SELFIE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$jar$app$core_image_picker$api$data$CameraType = cameraTypeMap;
      // Six document types get 1 through 6 in declared order, PAN first and DEFAULT last; the
      // array length follows values() so each ordinal has a slot.
      int[] documentTypeMap = new int[DocumentType.values().length];
      try {
         documentTypeMap[DocumentType.PAN.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         documentTypeMap[DocumentType.AADHAAR.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         documentTypeMap[DocumentType.LICENSE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         documentTypeMap[DocumentType.VOTER_ID.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         documentTypeMap[DocumentType.PASSPORT.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         documentTypeMap[DocumentType.DEFAULT.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$jar$app$core_image_picker$impl$data$DocumentType = documentTypeMap;
   }
}
