/*
 * Wraps the camera screen's inflated layout and holds typed references to the views the screen
 * code uses. bind walks the tree once, looking up each required view by id in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The constructor only stores references, so bind is the path that checks them. getRoot hands back
 * the ConstraintLayout that bind was given.
 */
package com.cyritra.app.core_image_picker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyritra.app.core_image_picker.R;
import com.cyritra.app.core_image_picker.impl.ui.custom.CameraCaptureButtonView;
import com.cyritra.app.core_image_picker.impl.ui.custom.CameraDocumentOverlay;
import com.cyritra.app.core_image_picker.impl.ui.custom.CameraSelfieOverlay;
import com.cyritra.app.core_ui.widget.button.CustomButtonV2;

/**
 * Each field is final and set once in the constructor. The binding never queries the tree again,
 * so a child view replaced later is not reflected here.
 */
public final class CoreImagePickerFragmentCameraBinding implements ViewBinding {
   @NonNull
   public final CustomButtonV2 btnAllowPermission;
   @NonNull
   public final AppCompatImageView btnBack;
   @NonNull
   public final CameraCaptureButtonView captureButton;
   @NonNull
   public final ConstraintLayout clNoPermission;
   @NonNull
   public final AppCompatTextView docFrontSideText;
   @NonNull
   public final CameraDocumentOverlay documentOverlayView;
   @NonNull
   public final AppCompatImageButton flashModeButton;
   @NonNull
   public final AppCompatImageButton galleryButton;
   @NonNull
   public final AppCompatTextView messageText;
   @NonNull
   public final PreviewView previewView;
   @NonNull
   public final AppCompatTextView selfieMessageText;
   @NonNull
   public final CameraSelfieOverlay selfieOverlayView;
   @NonNull
   public final AppCompatTextView tvPoweredBy;
   /**
    * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
    */
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final AppCompatTextView tvToolbarTitle;

   public CoreImagePickerFragmentCameraBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButtonV2 btnAllowPermission, @NonNull AppCompatImageView btnBack, @NonNull CameraCaptureButtonView captureButton, @NonNull ConstraintLayout clNoPermission, @NonNull AppCompatTextView docFrontSideText, @NonNull CameraDocumentOverlay documentOverlayView, @NonNull AppCompatImageButton flashModeButton, @NonNull AppCompatImageButton galleryButton, @NonNull AppCompatTextView messageText, @NonNull PreviewView previewView, @NonNull AppCompatTextView selfieMessageText, @NonNull CameraSelfieOverlay selfieOverlayView, @NonNull AppCompatTextView tvPoweredBy, @NonNull AppCompatTextView tvToolbarTitle) {
      this.rootView = rootView;
      this.btnAllowPermission = btnAllowPermission;
      this.btnBack = btnBack;
      this.captureButton = captureButton;
      this.clNoPermission = clNoPermission;
      this.docFrontSideText = docFrontSideText;
      this.documentOverlayView = documentOverlayView;
      this.flashModeButton = flashModeButton;
      this.galleryButton = galleryButton;
      this.messageText = messageText;
      this.previewView = previewView;
      this.selfieMessageText = selfieMessageText;
      this.selfieOverlayView = selfieOverlayView;
      this.tvPoweredBy = tvPoweredBy;
      this.tvToolbarTitle = tvToolbarTitle;
   }

   /**
    * Looks up sixteen ids under view with ViewBindings.findChildViewById. Each found view is cast
    * to its expected widget class, so a view of another type raises ClassCastException rather than
    * the missing-view error.
    */
   @NonNull
   public static CoreImagePickerFragmentCameraBinding bind(@NonNull View view) {
      // id is reassigned before every lookup, so after any null result it still names the view
      // that failed, and the error path below reports it. For example, if captureButton is absent,
      // no later id is searched and the message ends with captureButton's resource name.
      int id = R.id.btnAllowPermission;
      CustomButtonV2 btnAllowPermission = (CustomButtonV2) ViewBindings.findChildViewById(view, id);
      if (btnAllowPermission != null) {
         id = R.id.btnBack;
         AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
         if (btnBack != null) {
            id = R.id.captureButton;
            CameraCaptureButtonView captureButton = (CameraCaptureButtonView) ViewBindings.findChildViewById(view, id);
            if (captureButton != null) {
               id = R.id.clNoPermission;
               ConstraintLayout clNoPermission = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
               if (clNoPermission != null) {
                  id = R.id.docFrontSideText;
                  AppCompatTextView docFrontSideText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                  if (docFrontSideText != null) {
                     id = R.id.documentOverlayView;
                     CameraDocumentOverlay documentOverlayView = (CameraDocumentOverlay) ViewBindings.findChildViewById(view, id);
                     if (documentOverlayView != null) {
                        id = R.id.flashModeButton;
                        AppCompatImageButton flashModeButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                        if (flashModeButton != null) {
                           id = R.id.galleryButton;
                           AppCompatImageButton galleryButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                           if (galleryButton != null) {
                              id = R.id.messageText;
                              AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                              if (messageText != null) {
                                 id = R.id.previewView;
                                 PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, id);
                                 if (previewView != null) {
                                    id = R.id.selfieMessageText;
                                    AppCompatTextView selfieMessageText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (selfieMessageText != null) {
                                       id = R.id.selfieOverlayView;
                                       CameraSelfieOverlay selfieOverlayView = (CameraSelfieOverlay) ViewBindings.findChildViewById(view, id);
                                       if (selfieOverlayView != null) {
                                          // toolbarContainer must exist for bind to succeed, yet
                                          // the binding keeps no field for it. Removing it from
                                          // the layout makes bind throw.
                                          id = R.id.toolbarContainer;
                                          ConstraintLayout toolbarContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                          if (toolbarContainer != null) {
                                             id = R.id.tvNoPermission;
                                             // tvNoPermission is likewise required but not kept,
                                             // and it is cast only to the plain TextView type.
                                             TextView tvNoPermission = (TextView) ViewBindings.findChildViewById(view, id);
                                             if (tvNoPermission != null) {
                                                id = R.id.tvPoweredBy;
                                                AppCompatTextView tvPoweredBy = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (tvPoweredBy != null) {
                                                   id = R.id.tvToolbarTitle;
                                                   AppCompatTextView tvToolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                   if (tvToolbarTitle != null) {
                                                      // All lookups succeeded. view itself becomes
                                                      // rootView, so it must be a ConstraintLayout or this
                                                      // cast throws ClassCastException.
                                                      return new CoreImagePickerFragmentCameraBinding((ConstraintLayout)view, btnAllowPermission, btnBack, captureButton, clNoPermission, docFrontSideText, documentOverlayView, flashModeButton, galleryButton, messageText, previewView, selfieMessageText, selfieOverlayView, tvPoweredBy, tvToolbarTitle);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the id still held in id
      // into its full resource name.
      String resourceName = view.getResources().getResourceName(id);
      // Reports a layout that lacks a required id as a NullPointerException carrying that name, at
      // bind time rather than at first use of the view.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   @Override
   public final View getRoot() {
      // Returns the same root on each call: the object that was passed to bind.
      return this.rootView;
   }
}
