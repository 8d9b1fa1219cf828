/*
 * Carries the navigation from the camera screen to the second preview screen with a single
 * PreviewV2Arguments value. The constructor stores the value under "previewArgs" without checking
 * it, and getArguments chooses how to write it into the Bundle. equals and hashCode compare and
 * hash that value together with the fixed action id.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.cyritra.app.core_image_picker.R;
import com.cyritra.app.core_image_picker.impl.data.PreviewV2Arguments;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionCameraFragmentToPreviewV2Fragment implements NavDirections {
   public final HashMap args;

   /**
    * No null check is made here, so a null previewArgs is accepted and stored.
    */
   public ActionCameraFragmentToPreviewV2Fragment(PreviewV2Arguments previewArgs) {
      this.args = new HashMap();
      this.args.put("previewArgs", previewArgs);
   }

   @NonNull
   public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.args.containsKey("previewArgs")) {
         PreviewV2Arguments __previewArgs = (PreviewV2Arguments)this.args.get("previewArgs");
         // If PreviewV2Arguments is Parcelable, or the value is null, it is written with
         // putParcelable, so a null argument is stored as a null Parcelable without reaching the
         // Serializable test. A non-null value of a type that is neither Parcelable nor
         // Serializable throws UnsupportedOperationException.
         if (Parcelable.class.isAssignableFrom(PreviewV2Arguments.class) || __previewArgs == null) {
            __result.putParcelable("previewArgs", (Parcelable)Parcelable.class.cast(__previewArgs));
         } else {
            if (!Serializable.class.isAssignableFrom(PreviewV2Arguments.class)) {
               throw new UnsupportedOperationException(PreviewV2Arguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            __result.putSerializable("previewArgs", (Serializable)Serializable.class.cast(__previewArgs));
         }
      }

      return __result;
   }

   public int getActionId() {
      return R.id.action_cameraFragment_to_previewV2Fragment;
   }

   public PreviewV2Arguments getPreviewArgs() {
      return (PreviewV2Arguments)this.args.get("previewArgs");
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         ActionCameraFragmentToPreviewV2Fragment that = (ActionCameraFragmentToPreviewV2Fragment)object;
         if (this.args.containsKey("previewArgs") != that.args.containsKey("previewArgs")) {
            return false;
         } else {
            // Equality is delegated to PreviewV2Arguments.equals; two nulls count as equal.
            if (this.getPreviewArgs() != null) {
               if (!this.getPreviewArgs().equals(that.getPreviewArgs())) {
                  return false;
               }
            } else if (that.getPreviewArgs() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Example with a null argument: 31*1+0=31, then 31*31 plus the action id, so every
    * null-argument instance hashes the same.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + (this.getPreviewArgs() != null ? this.getPreviewArgs().hashCode() : 0);
      result = 31 * result + this.getActionId();
      return result;
   }

   public String toString() {
      return "ActionCameraFragmentToPreviewV2Fragment(actionId=" + this.getActionId() + "){previewArgs=" + this.getPreviewArgs() + "}";
   }
}
