/*
 * Refreshes the selfie capture UI from an analyser result. It marks the overlay valid or not and
 * disables the capture button for invalid selfies. It then chooses the message text and, when an
 * error type is present, may post an analytics event.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import com.cyritra.app.core_image_picker.R
import com.cyritra.app.feature.invoice.domain.model.orFalse

internal fun updateSelfieStatus(
    fragment: CameraFragment,
    validSelfie: Boolean,
    hintText: String,
    errorType: String?
) {
    fragment.binding.selfieOverlayView.validSelfie = validSelfie
    fragment.binding.captureButton.setCaptureDisabled(!validSelfie)
    // An empty hint falls back to the face-in-frame prompt.
    fragment.binding.selfieMessageText.text =
        hintText.ifEmpty { fragment.getString(R.string.core_image_picker_make_sure_your_face_is_in_the_frame) }
    // A valid selfie that the fragment also allows capturing replaces any hint with the capture
    // prompt.
    if (validSelfie && fragment.canCaptureSelfie()) {
        fragment.binding.selfieMessageText.text =
            fragment.getString(R.string.core_image_picker_awesome_click_the_selfie_now)
    }
    errorType?.let {
        // Errors are posted only when the camera arguments enable analyser error tracking.
        if (fragment.cameraArguments.shouldTrackAnalyserError.orFalse()) {
            fragment.analyticsApi.postEvent(
                "Selfie_Analyser_Error_Occurred",
                mapOf("error_type" to it),
            )
        }
    }
}
