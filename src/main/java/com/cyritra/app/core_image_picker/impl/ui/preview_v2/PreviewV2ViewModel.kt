/*
 * Turns preview-screen actions into analytics events, and the click handlers call these methods
 * with values read from the screen's navigation arguments and views. Two methods share the
 * Shown_PhotoPreviewScreen event and differ in the screen names they report and in an
 * isFromLending flag. Two others share Lending_SelfieScreenClicked and differ only in the action
 * value. No method keeps state, so calls can come in any order.
 */
package com.cyritra.app.core_image_picker.impl.ui.preview_v2

import androidx.lifecycle.ViewModel
import com.cyritra.internal.library.jarcoreanalytics.api.AnalyticsApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds only analytics calls for the preview screen. Each method builds one event name and
 * property map and posts them through analyticsApi.
 */
@HiltViewModel
class PreviewV2ViewModel @Inject constructor(
    private val analyticsApi: AnalyticsApi
) : ViewModel() {

    /**
     * The caller's fromScreen goes under scenario, while fromScreen carries a fixed name:
     * isFromGallery true gives Gallery Photo Select Screen, false gives Take Photo Screen.
     */
    fun trackShownUploadPhotoPreviewScreenEvent(fromScreen : String, isFromGallery : Boolean) {
        val screenName = if (isFromGallery) GALLERY_PHOTO_SELECT_SCREEN
        else TAKE_PHOTO_SCREEN
        analyticsApi.postEvent(
            SHOWN_PHOTO_PREVIEW_SCREEN,
            mapOf(
                Pair("scenario", fromScreen),
                Pair("fromScreen", screenName)
            ),
        )
    }

    /**
     * Same event as the method above but with crop screen names, so isFromGallery false gives Take
     * Photo Crop Screen, and it adds an isFromLending property.
     */
    fun trackShownUploadPhotoPreviewScreenForP2PEvent(fromScreen : String, isFromGallery : Boolean, isFromLending : Boolean) {
        val screenName = if (isFromGallery) GALLERY_PHOTO_CROP_ROTATE_SCREEN
        else TAKE_PHOTO_CROP_SCREEN
        analyticsApi.postEvent(
            SHOWN_PHOTO_PREVIEW_SCREEN,
            mapOf(
                Pair("scenario", fromScreen),
                Pair("fromScreen", screenName),
                Pair("isFromLending", isFromLending)
            ),
        )
    }

    fun trackShownUploadPhotoScreenEvent(fromScreen: String, isFromLending: Boolean, isP2p: Boolean) {
        analyticsApi.postEvent(
            "Shown_UploadPhotoScreen",
            mapOf(
                Pair("fromScreen", fromScreen),
                Pair("isFromLending", isFromLending),
                Pair("is_p2p", isP2p)
            ),
        )
    }

    /**
     * buttonType is passed through as Button_Type, and the retake handlers send the tapped view's
     * label text.
     */
    fun trackClickedRetakeButtonUploadPhotoScreenEvent(fromScreen: String, isFromLending: Boolean, isP2p: Boolean, buttonType: String) {
        analyticsApi.postEvent(
            "Clicked_RetakeButton_UploadPhotoScreen",
            mapOf(
                Pair("fromScreen", fromScreen),
                Pair("isFromLending", isFromLending),
                Pair("is_p2p", isP2p),
                Pair("Button_Type", buttonType)
            ),
        )
    }

    /**
     * verificationType is SELFIE whenever isSelfie is true, whatever kycUploadType holds, and
     * otherwise it is kycUploadType, so isSelfie false with kycUploadType X gives X. documentType
     * is always kycDocType.
     */
    fun trackClickedUsePhotoButtonUploadPhotoScreenEvent(fromScreen: String, isFromLending: Boolean, isP2p: Boolean,kycDocType : String, isSelfie:Boolean, kycUploadType: String) {
        val verificationDocType = if(isSelfie)
            "SELFIE"
        else
            kycUploadType

        analyticsApi.postEvent(
            "Clicked_UsePhotoButton_UploadPhotoScreen",
            mapOf(
                Pair("fromScreen", fromScreen),
                Pair("isFromLending", isFromLending),
                Pair("is_p2p", isP2p),
                Pair("documentType", kycDocType),
                Pair("verificationType", verificationDocType)
            ),
        )
    }


    /**
     * optionChosen carries the crop button label sent by the crop handler.
     */
    fun trackOcrCameraPreviewScreenEvent(optionChosen: String, isFromLending: Boolean) {
        analyticsApi.postEvent(
            OCR_CAMERA_PREVIEW_SCREEN,
            mapOf(
                Pair("optionChosen", optionChosen),
                Pair("isFromLending", isFromLending),
            ),
        )
    }

    fun trackLendingSelfieScreenPreviewConfirmClicked() {
        analyticsApi.postEvent(
            "Lending_SelfieScreenClicked",
            mapOf("action" to "preview_screen_confirm_clicked"),
        )
    }


    /**
     * Posts the same event name as the confirm method above, with preview_screen_shown as the
     * action.
     */
    fun trackLendingSelfieScreenPreviewClicked() {
        analyticsApi.postEvent(
            "Lending_SelfieScreenClicked",
            mapOf("action" to "preview_screen_shown"),
        )
    }

    /**
     * Event and screen names sent as analytics values, so changing one changes what the analytics
     * side receives.
     */
    companion object {
        const val SHOWN_PHOTO_PREVIEW_SCREEN = "Shown_PhotoPreviewScreen"
        const val GALLERY_PHOTO_SELECT_SCREEN = "Gallery Photo Select Screen"
        const val GALLERY_PHOTO_CROP_ROTATE_SCREEN = "Gallery Photo Crop Rotate Screen"
        const val TAKE_PHOTO_SCREEN = "Take Photo Screen"
        const val TAKE_PHOTO_CROP_SCREEN = "Take Photo Crop Screen"
        const val OCR_CAMERA_PREVIEW_SCREEN = "OCR_CAMERA_PREVIEW_SCREEN"
    }
}
