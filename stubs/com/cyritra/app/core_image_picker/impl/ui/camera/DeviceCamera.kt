// Stand-in for the device's camera that CameraX's ProcessCameraProvider binds and ImageCapture
// saves from (this machine has none): binding ties the use cases to a lifecycle, and a capture
// writes what this camera sees, a plain grey frame, as a JPEG to the file CameraX would save.
package com.cyritra.app.core_image_picker.impl.ui.camera

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor

internal object DeviceCamera {
    private val bound = mutableMapOf<ImageCapture, CameraSelector>()

    /** Binds [useCases] to the camera [selector] picks until [owner] is destroyed (ProcessCameraProvider.bindToLifecycle). */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase) {
        val captures = useCases.filterIsInstance<ImageCapture>()
        captures.forEach { bound[it] = selector }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                captures.forEach { bound.remove(it) }
            }
        })
    }

    /** Takes a picture with [imageCapture] into [file]; [callback] hears of it on [executor] (ImageCapture.takePicture). */
    fun takePicture(imageCapture: ImageCapture, file: File, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        val selector = bound[imageCapture]
        executor.execute {
            if (selector == null) {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null))
                return@execute
            }
            try {
                val portrait = selector == CameraSelector.DEFAULT_FRONT_CAMERA
                val frame = Bitmap.createBitmap(if (portrait) 480 else 640, if (portrait) 640 else 480, Bitmap.Config.ARGB_8888)
                frame.eraseColor(Color.GRAY)
                file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file)))
            } catch (e: IOException) {
                callback.onError(ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.message.orEmpty(), e))
            }
        }
    }
}
