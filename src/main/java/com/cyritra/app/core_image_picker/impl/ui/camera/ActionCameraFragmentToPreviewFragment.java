/*
 * Carries the navigation from the camera screen to the preview screen, holding the file path to
 * show and whether the shot is a selfie. Values are kept in a map keyed by argument name, then
 * copied into a Bundle by getArguments when navigation runs. equals, hashCode and toString all
 * read the values back through the typed getters.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cyritra.app.core_image_picker.R;

import java.util.HashMap;

public final class ActionCameraFragmentToPreviewFragment implements NavDirections {
   public final HashMap args;

   /**
    * A null path is rejected at construction, so every instance built this way has both keys set.
    */
   public ActionCameraFragmentToPreviewFragment(@NonNull String previewPath, boolean isSelfie) {
      this.args = new HashMap();
      if (previewPath == null) {
         throw new IllegalArgumentException("Argument \"previewPath\" is marked as non-null but was passed a null value.");
      } else {
         this.args.put("previewPath", previewPath);
         this.args.put("isSelfie", isSelfie);
      }
   }

   @NonNull
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.args.containsKey("previewPath")) {
         String __previewPath = (String)this.args.get("previewPath");
         __result.putString("previewPath", __previewPath);
      }

      if (this.args.containsKey("isSelfie")) {
         boolean __isSelfie = (Boolean)this.args.get("isSelfie");
         __result.putBoolean("isSelfie", __isSelfie);
      }

      return __result;
   }

   public int getActionId() {
      return R.id.action_cameraFragment_to_previewFragment;
   }

   /**
    * Unboxes the stored Boolean; this depends on the constructor having put the value in, since a
    * missing key would throw NullPointerException here.
    */
   public boolean isSelfie() {
      return (Boolean)this.args.get("isSelfie");
   }

   public String getPreviewPath() {
      return (String)this.args.get("previewPath");
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ActionCameraFragmentToPreviewFragment that = (ActionCameraFragmentToPreviewFragment)object;
         if (this.args.containsKey("previewPath") != that.args.containsKey("previewPath")) {
            return false;
         } else {
            if (this.getPreviewPath() != null) {
               if (!this.getPreviewPath().equals(that.getPreviewPath())) {
                  return false;
               }
            } else if (that.getPreviewPath() != null) {
               return false;
            }

            if (this.args.containsKey("isSelfie") != that.args.containsKey("isSelfie")) {
               return false;
            } else if (this.isSelfie() != that.isSelfie()) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return false;
      }
   }

   /**
    * Mixes in the action id as well as the arguments. Example with path "a" and isSelfie true:
    * 31*1+97=128, then 31*128+1=3969, then 31*3969 plus the action id.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + (this.getPreviewPath() != null ? this.getPreviewPath().hashCode() : 0);
      result = 31 * result + (this.isSelfie() ? 1 : 0);
      result = 31 * result + this.getActionId();
      return result;
   }

   public String toString() {
      return "ActionCameraFragmentToPreviewFragment(actionId=" + this.getActionId() + "){previewPath=" + this.getPreviewPath() + ", isSelfie=" + this.isSelfie() + "}";
   }
}
