/*
 * Records the session's crop box size once the fragment is at least STARTED, reading it from the
 * document overlay or falling back to a default size.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.cyritra.app.base.util.DimenUtils

internal suspend fun CameraFragment.cropBoxSizeOnStart() {
    lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
        val cropRect = binding.documentOverlayView.getCropBoxRect()
        if (cropRect != null) {
            // Float rect sizes are truncated to whole pixels by toInt.
            sessionCropBoxWidth = cropRect.width().toInt()
            sessionCropBoxHeight = cropRect.height().toInt()
        } else {
            // With no crop rect, the fallback is the full screen width minus 32dp, and 200dp tall.
            sessionCropBoxWidth = Resources.getSystem().displayMetrics.widthPixels - DimenUtils.dpToPx(32)
            sessionCropBoxHeight = DimenUtils.dpToPx(200)
        }
    }
}
