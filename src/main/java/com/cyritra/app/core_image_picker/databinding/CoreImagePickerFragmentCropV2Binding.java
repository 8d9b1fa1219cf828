/*
 * Binds the second crop screen's layout. bind looks up seven ids under the given root in a fixed
 * order, keeps six of those views as fields along with the root, and throws naming the first id it
 * cannot find.
 */
package com.cyritra.app.core_image_picker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritra.app.core_image_picker.R;
import com.cyritra.app.core_ui.widget.button.CustomButtonV2;

public final class CoreImagePickerFragmentCropV2Binding implements ViewBinding {
   @NonNull
   public final AppCompatTextView btnCancel;
   @NonNull
   public final CustomButtonV2 btnConfirm;
   @NonNull
   public final ConstraintLayout buttonHolder;
   @NonNull
   public final FrameLayout cropContainer;
   @NonNull
   public final AppCompatTextView rotateButton;
   /**
    * loader is the only view whose id comes from the app module's R rather than this module's.
    */
   @NonNull
   public final ProgressBar loader;
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Stores the arguments as given and checks nothing.
    */
   public CoreImagePickerFragmentCropV2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCancel, @NonNull CustomButtonV2 btnConfirm, @NonNull ConstraintLayout buttonHolder, @NonNull FrameLayout cropContainer, @NonNull AppCompatTextView rotateButton, @NonNull ProgressBar loader) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnConfirm = btnConfirm;
      this.buttonHolder = buttonHolder;
      this.cropContainer = cropContainer;
      this.rotateButton = rotateButton;
      this.loader = loader;
   }

   @NonNull
   public static CoreImagePickerFragmentCropV2Binding bind(@NonNull View view) {
      // id is overwritten before each lookup, so the error path reports whichever view was missing
      // first. For example, with btnConfirm absent, nothing after it is searched.
      int id = R.id.btnCancel;
      AppCompatTextView btnCancel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (btnCancel != null) {
         id = R.id.btnConfirm;
         CustomButtonV2 btnConfirm = (CustomButtonV2) ViewBindings.findChildViewById(view, id);
         if (btnConfirm != null) {
            id = R.id.buttonHolder;
            ConstraintLayout buttonHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (buttonHolder != null) {
               id = R.id.cropContainer;
               FrameLayout cropContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
               if (cropContainer != null) {
                  id = R.id.rotateButton;
                  AppCompatTextView rotateButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (rotateButton != null) {
                     // tvDragHandle must be present for bind to succeed, but the binding keeps no
                     // field for it.
                     id = R.id.tvDragHandle;
                     AppCompatTextView tvDragHandle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                     if (tvDragHandle != null) {
                        // The loader that covers the crop area until the photo is in place.
                        id = com.cyritra.app.R.id.loader;
                        // No cast is written here because findChildViewById is generic, so
                        // ProgressBar is inferred from the assignment. A view of a different type
                        // still fails with ClassCastException.
                        ProgressBar loader = ViewBindings.findChildViewById(view, id);
                        if (loader != null) {
                           // view must be a ConstraintLayout, since it becomes rootView.
                           return new CoreImagePickerFragmentCropV2Binding((ConstraintLayout)view, btnCancel, btnConfirm, buttonHolder, cropContainer, rotateButton, loader);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a null lookup. If loader was the missing view, the reported name is
      // that of the app module's loader id.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
