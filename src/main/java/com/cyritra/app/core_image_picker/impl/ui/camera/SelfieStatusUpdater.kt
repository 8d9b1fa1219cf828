package com.cyritra.app.core_image_picker.impl.ui.camera

import co.hyperverge.hyperkyc.core.a_2
import com.google.android.play.core.splitinstall.r
import com.cyritra.app.core_image_picker.R
import com.cyritra.app.feature.invoice.domain.model.ValueChecks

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
    // This overrides the hint above only when the selfie is valid and capture is allowed.
    if (validSelfie && fragment.canCaptureSelfie()) {
        fragment.binding.selfieMessageText.text =
            fragment.getString(R.string.core_image_picker_awesome_click_the_selfie_now)
    }
    errorType?.let {
        // Errors are tracked only when errorType is non-null and shouldTrackAnalyserError passes
        // the check.
        if (ValueChecks.orFalse(fragment.cameraArgs.shouldTrackAnalyserError)) {
            r.P(
                fragment.analyticsApi,
                "Selfie_Analyser_Error_Occurred",
                a_2.s("error_type", it),
                false,
                null,
                12
            )
        }
    }
}
