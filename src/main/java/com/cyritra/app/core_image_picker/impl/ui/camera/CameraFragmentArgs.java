/*
 * Reads the camera screen's single required argument, a String under "cameraArgs", from a
 * navigation Bundle and gives typed access to it. fromBundle is the only path that fills the map;
 * an instance made with the public constructor has no value, and getCameraArgs returns null for
 * it.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.cyritra.app.core_compose_ui.component.BundleArgUtils;

import java.util.HashMap;

public final class CameraFragmentArgs implements NavArgs {
   public final HashMap args;

   public CameraFragmentArgs() {
      this.args = new HashMap();
   }

   @NonNull
   public static CameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
      CameraFragmentArgs __result = new CameraFragmentArgs();
      if (BundleArgUtils.hasArg(bundle, "cameraArgs",  CameraFragmentArgs.class)) {
         String __cameraArgs;
         __cameraArgs = bundle.getString("cameraArgs");
         if (__cameraArgs == null) {
            throw new IllegalArgumentException("Argument \"cameraArgs\" is marked as non-null but was passed a null value.");
         } else {
            __result.args.put("cameraArgs", __cameraArgs);
            return __result;
         }
      } else {
         throw new IllegalArgumentException("Required argument \"cameraArgs\" is missing and does not have an android:defaultValue");
      }
   }

   public String getCameraArgs() {
      return (String)this.args.get("cameraArgs");
   }

   /**
    * Two instances are equal when they both have or both lack the key and their strings match,
    * with null equal to null.
    */
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         CameraFragmentArgs that = (CameraFragmentArgs)object;
         if (this.args.containsKey("cameraArgs") != that.args.containsKey("cameraArgs")) {
            return false;
         } else {
            if (this.getCameraArgs() != null) {
               if (!this.getCameraArgs().equals(that.getCameraArgs())) {
                  return false;
               }
            } else if (that.getCameraArgs() != null) {
               return false;
            }

            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Hash is 31 plus the string's hash, or 31 for an instance with no value.
    */
   public int hashCode() {
      int result = 1;
      result = 31 * result + (this.getCameraArgs() != null ? this.getCameraArgs().hashCode() : 0);
      return result;
   }

   public String toString() {
      return "CameraFragmentArgs{cameraArgs=" + this.getCameraArgs() + "}";
   }
}
