package com.cyritra.app.core_image_picker.impl.ui.camera

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Starts the camera after a short delay.
class CameraDelayedStart(val fragment: CameraFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms. Cancelling the scope skips the start.
        delay(100)
        fragment.startCamera()
    }
}
