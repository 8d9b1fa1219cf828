/*
 * Holds typed references to the crop screen's views. bind looks up six ids under the given root in
 * order and returns a binding when all are found. Otherwise it throws, naming the first missing
 * id.
 */
package com.cyritra.app.core_image_picker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritra.app.core_image_picker.R;
import com.cyritra.app.core_ui.widget.button.CustomButtonV2;

public final class CoreImagePickerFragmentCropBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout buttonHolder;
   @NonNull
   public final CustomButtonV2 chooseDifferentButton;
   @NonNull
   public final FrameLayout cropContainer;
   /**
    * rotateButton is typed AppCompatTextView, not a button class, so the layout's view with that
    * id must be a text view for bind's cast to pass.
    */
   @NonNull
   public final AppCompatTextView rotateButton;
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView txtHeader;
   @NonNull
   public final CustomButtonV2 usePhotoButton;

   /**
    * Only assigns fields; no null or type checks happen here, so bind is the checked way to build
    * one.
    */
   public CoreImagePickerFragmentCropBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout buttonHolder, @NonNull CustomButtonV2 chooseDifferentButton, @NonNull FrameLayout cropContainer, @NonNull AppCompatTextView rotateButton, @NonNull TextView txtHeader, @NonNull CustomButtonV2 usePhotoButton) {
      this.rootView = rootView;
      this.buttonHolder = buttonHolder;
      this.chooseDifferentButton = chooseDifferentButton;
      this.cropContainer = cropContainer;
      this.rotateButton = rotateButton;
      this.txtHeader = txtHeader;
      this.usePhotoButton = usePhotoButton;
   }

   @NonNull
   public static CoreImagePickerFragmentCropBinding bind(@NonNull View view) {
      // id tracks the id being looked up, so if any lookup returns null the error below reports
      // that view's resource name. For example, a missing cropContainer stops the chain before
      // rotateButton is tried.
      int id = R.id.buttonHolder;
      ConstraintLayout buttonHolder = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (buttonHolder != null) {
         id = R.id.chooseDifferentButton;
         CustomButtonV2 chooseDifferentButton = (CustomButtonV2) ViewBindings.findChildViewById(view, id);
         if (chooseDifferentButton != null) {
            id = R.id.cropContainer;
            FrameLayout cropContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (cropContainer != null) {
               id = R.id.rotateButton;
               AppCompatTextView rotateButton = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
               if (rotateButton != null) {
                  id = R.id.txtHeader;
                  TextView txtHeader = (TextView) ViewBindings.findChildViewById(view, id);
                  if (txtHeader != null) {
                     id = R.id.usePhotoButton;
                     CustomButtonV2 usePhotoButton = (CustomButtonV2) ViewBindings.findChildViewById(view, id);
                     if (usePhotoButton != null) {
                        // view itself is kept as rootView, so it must be a ConstraintLayout or
                        // this cast throws.
                        return new CoreImagePickerFragmentCropBinding((ConstraintLayout)view, buttonHolder, chooseDifferentButton, cropContainer, rotateButton, txtHeader, usePhotoButton);
                     }
                  }
               }
            }
         }
      }

      // Runs only after a failed lookup, turning the id of the first missing view into its
      // resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
