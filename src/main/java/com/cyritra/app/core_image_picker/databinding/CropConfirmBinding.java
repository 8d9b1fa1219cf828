package com.cyritra.app.core_image_picker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyritra.app.core_image_picker.R;
import com.cyritra.app.core_ui.widget.button.CustomButtonV2;

/**
 * Holds the views from the crop confirm layout. tvDragHandle is required by bind but has no field
 * here.
 */
public final class CropConfirmBinding implements ViewBinding {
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
   @NonNull
   public final ConstraintLayout rootView;

   public CropConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCancel, @NonNull CustomButtonV2 btnConfirm, @NonNull ConstraintLayout buttonHolder, @NonNull FrameLayout cropContainer, @NonNull AppCompatTextView rotateButton) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnConfirm = btnConfirm;
      this.buttonHolder = buttonHolder;
      this.cropContainer = cropContainer;
      this.rotateButton = rotateButton;
   }

   @NonNull
   public static CropConfirmBinding bind(@NonNull View view) {
      int id = R.id.btnCancel;
      AppCompatTextView btnCancel = (AppCompatTextView) kotlin.math.a_2.v(id, view);
      if (btnCancel != null) {
         id = R.id.btnConfirm;
         CustomButtonV2 btnConfirm = (CustomButtonV2) kotlin.math.a_2.v(id, view);
         if (btnConfirm != null) {
            id = R.id.buttonHolder;
            ConstraintLayout buttonHolder = (ConstraintLayout) kotlin.math.a_2.v(id, view);
            if (buttonHolder != null) {
               id = R.id.cropContainer;
               FrameLayout cropContainer = (FrameLayout) kotlin.math.a_2.v(id, view);
               if (cropContainer != null) {
                  id = R.id.rotateButton;
                  AppCompatTextView rotateButton = (AppCompatTextView) kotlin.math.a_2.v(id, view);
                  if (rotateButton != null) {
                     // Binding fails if tvDragHandle is absent, even though the view is not passed
                     // to the constructor.
                     id = R.id.tvDragHandle;
                     AppCompatTextView tvDragHandle = (AppCompatTextView) kotlin.math.a_2.v(id, view);
                     if (tvDragHandle != null) {
                        // Casting the root requires the bound view to be a ConstraintLayout.
                        return new CropConfirmBinding((ConstraintLayout)view, btnCancel, btnConfirm, buttonHolder, cropContainer, rotateButton);
                     }
                  }
               }
            }
         }
      }

      // id still holds the ID of the last lookup tried, which is the missing view.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
