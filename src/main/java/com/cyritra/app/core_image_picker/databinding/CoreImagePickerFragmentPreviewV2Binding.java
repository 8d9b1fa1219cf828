/*
 * Binds the second preview screen's view tree to typed fields: cancel and confirm buttons, the
 * crop/rotate text, the selfie preview holder and image, the overlay and three text views. bind
 * checks eleven child ids in a fixed order and only builds the binding when every one resolves.
 * The first absent id ends the search, and its resource name goes into a NullPointerException, so
 * the layout and this class have to stay in step. The constructor simply stores the views it is
 * given, with root as the object returned by getRoot.
 */
package com.cyritra.app.core_image_picker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyritra.app.core_image_picker.R;
import com.cyritra.app.core_image_picker.impl.ui.custom.PreviewSelfieOverlay;
import com.cyritra.app.core_ui.widget.button.CustomButtonV2;

public final class CoreImagePickerFragmentPreviewV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomButtonV2 btnCancel;

  @NonNull
  public final CustomButtonV2 btnConfirm;

  @NonNull
  public final AppCompatTextView btnCropRotate;

  /**
   * Holds the selfie preview image; it is a separate container from the full previewImage and the
   * overlay.
   */
  @NonNull
  public final ConstraintLayout clSelfiePreviewHolder;

  @NonNull
  public final ShapeableImageView previewImage;

  @NonNull
  public final PreviewSelfieOverlay previewSelfieOverlay;

  @NonNull
  public final ShapeableImageView selfiePreviewImage;

  @NonNull
  public final AppCompatTextView tvClearAndVisibleMessage;

  @NonNull
  public final AppCompatTextView tvEasyToRead;

  @NonNull
  public final AppCompatTextView txtCancel;

  public CoreImagePickerFragmentPreviewV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButtonV2 btnCancel, @NonNull CustomButtonV2 btnConfirm,
      @NonNull AppCompatTextView btnCropRotate, @NonNull ConstraintLayout clSelfiePreviewHolder,
      @NonNull ShapeableImageView previewImage, @NonNull PreviewSelfieOverlay previewSelfieOverlay,
      @NonNull ShapeableImageView selfiePreviewImage,
      @NonNull AppCompatTextView tvClearAndVisibleMessage, @NonNull AppCompatTextView tvEasyToRead,
      @NonNull AppCompatTextView txtCancel) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnCropRotate = btnCropRotate;
    this.clSelfiePreviewHolder = clSelfiePreviewHolder;
    this.previewImage = previewImage;
    this.previewSelfieOverlay = previewSelfieOverlay;
    this.selfiePreviewImage = selfiePreviewImage;
    this.tvClearAndVisibleMessage = tvClearAndVisibleMessage;
    this.tvEasyToRead = tvEasyToRead;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * The lookups follow alphabetical id order rather than screen position, so when several views
   * are missing the error names the alphabetically first one, for example bottomBarrier before
   * btnCancel.
   */
  @NonNull
  public static CoreImagePickerFragmentPreviewV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomBarrier and buttonHolder are required to be present, but they are only checked and
      // never stored in the binding.
      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      CustomButtonV2 btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      CustomButtonV2 btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCropRotate;
      AppCompatTextView btnCropRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnCropRotate == null) {
        break missingId;
      }

      // The lookup searches the whole tree under rootView, so buttonHolder may sit at any depth
      // and does not have to be a direct child.
      id = R.id.buttonHolder;
      ConstraintLayout buttonHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonHolder == null) {
        break missingId;
      }

      id = R.id.clSelfiePreviewHolder;
      ConstraintLayout clSelfiePreviewHolder = ViewBindings.findChildViewById(rootView, id);
      if (clSelfiePreviewHolder == null) {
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

      id = R.id.selfiePreviewImage;
      ShapeableImageView selfiePreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (selfiePreviewImage == null) {
        break missingId;
      }

      id = R.id.tvClearAndVisibleMessage;
      AppCompatTextView tvClearAndVisibleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAndVisibleMessage == null) {
        break missingId;
      }

      id = R.id.tvEasyToRead;
      AppCompatTextView tvEasyToRead = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyToRead == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      AppCompatTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The root view itself is not looked up by id; it is cast directly, so the layout's top
      // element must be a ConstraintLayout or a ClassCastException is thrown instead of the
      // missing-view error.
      return new CoreImagePickerFragmentPreviewV2Binding((ConstraintLayout) rootView, btnCancel, btnConfirm, btnCropRotate,
          clSelfiePreviewHolder, previewImage, previewSelfieOverlay, selfiePreviewImage,
          tvClearAndVisibleMessage, tvEasyToRead, txtCancel);
    }
    // id still holds the value set just before the failed lookup; if txtCancel is missing, the
    // message names the txtCancel resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
