/*
 * Groups several camera-screen operations into one callable object, and action picks the branch.
 * Codes 0 and 1 hide the no-permission panel and start the camera; 2 captures a photo; 3 returns
 * the image folder; any other code parses the screen arguments. Callers must cast the Any? result:
 * Unit for 0 to 2, a nullable File for 3, CameraArguments otherwise.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import androidx.core.view.isVisible
import com.cyritra.app.base.util.decodeUrl
import com.cyritra.app.core_image_picker.impl.data.CameraArguments
import com.cyritra.app.feature.invoice.domain.model.orFalse
import kotlinx.coroutines.launch

// Camera screen actions, selected by [action].
class CameraActions(val fragment: CameraFragment, val action: Int) : () -> Any? {
    override fun invoke(): Any? = when (action) {
        0 -> {
            fragment.binding.clNoPermission.isVisible = false
            // The panel is hidden at once, while the camera only starts after the delay in
            // CameraDelayedStart.
            fragment.uiScope.launch(block = CameraDelayedStart(fragment))
            Unit
        }

        // Unlike code 0, this starts the camera at once on the calling thread, with no delay.
        1 -> {
            fragment.binding.clNoPermission.isVisible = false
            fragment.startCamera()
            Unit
        }

        2 -> {
            // Nothing happens, not even analytics, until imageCapture has been set.
            fragment.imageCapture?.let {
                // Lending flow logs one fixed event, while other flows choose the event name by
                // selfie mode.
                if (fragment.isLendingFlow()) {
                    fragment.analyticsApi.postEvent("OCR_camera_screen", mapOf("fromScreen" to fragment.cameraArguments.fromScreen, "optionChosen" to "clicked_capture_button", "isLendingFlow" to fragment.isLendingFlow()))
                } else {
                    fragment.analyticsApi.postEvent(if (fragment.isSelfieMode()) "Clicked_SelfieCaptureButton_Takeselfie" else "Clicked_PhotoCaptureButton_TakePhotoScreen", mapOf("is_p2p" to fragment.cameraArguments.isP2P.orFalse()))
                }
                fragment.uiScope.launch {
                    CameraFragment.captureImage(fragment, it)
                }
            }
            Unit
        }

        // Android returns null here when external storage is unavailable.
        3 -> {
            fragment.requireContext().getExternalFilesDir("images")
        }

        else -> fragment.serializer.decodeFromString<CameraArguments>(fragment.args.cameraArgs.decodeUrl())
    }
}
