/*
 * Binds the preview screen's inflated view tree to typed fields, so fragment code can reach the
 * preview image, the selfie overlay and the two buttons without calling findViewById. The static
 * bind method looks up each required child in a fixed order, returns a binding only when all are
 * present, and otherwise throws an error naming the first missing view.
 */
package com.cyritra.app.core_image_picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyritra.app.core_image_picker.R;
import com.cyritra.app.core_image_picker.impl.ui.custom.PreviewSelfieOverlay;
import com.cyritra.app.core_ui.widget.button.CustomButtonV2;

public final class CoreImagePickerFragmentPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView previewImage;

  @NonNull
  public final PreviewSelfieOverlay previewSelfieOverlay;

  @NonNull
  public final CustomButtonV2 retakeButton;

  @NonNull
  public final CustomButtonV2 useButton;

  public CoreImagePickerFragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView previewImage, @NonNull PreviewSelfieOverlay previewSelfieOverlay,
      @NonNull CustomButtonV2 retakeButton, @NonNull CustomButtonV2 useButton) {
    this.root = rootView;
    this.previewImage = previewImage;
    this.previewSelfieOverlay = previewSelfieOverlay;
    this.retakeButton = retakeButton;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The labelled block works as a jump target: each failed lookup breaks out with id still holding
   * the view it was looking for, so the code after the block can report which one was missing.
   */
  @NonNull
  public static CoreImagePickerFragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonHolder and cropMessageText must exist in the layout for bind to succeed, even though
      // the binding keeps no field for either of them.
      id = R.id.buttonHolder;
      ConstraintLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.cropMessageText;
      AppCompatTextView cropMessageText = ViewBindings.findChildViewById(rootView, id);
      if (cropMessageText == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ShapeableImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.previewSelfieOverlay;
      PreviewSelfieOverlay previewSelfieOverlay = ViewBindings.findChildViewById(rootView, id);
      if (previewSelfieOverlay == null) {
        break missingId;
      }

      id = R.id.retakeButton;
      CustomButtonV2 retakeButton = ViewBindings.findChildViewById(rootView, id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.useButton;
      CustomButtonV2 useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // The cast requires the root of the inflated layout to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new CoreImagePickerFragmentPreviewBinding((ConstraintLayout) rootView, previewImage,
          previewSelfieOverlay, retakeButton, useButton);
    }
    // getResourceName returns the "package:type/entry" form, so a missing preview image produces a
    // message ending in id/previewImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
