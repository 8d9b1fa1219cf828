/*
 * Copies a captured file to the compressed path on the IO dispatcher and posts the copy's absolute
 * path to the capture LiveData; a null copy result posts nothing.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CameraViewModel.compressCaptureLaunch(file: File, compressedPath: String) {
    withContext(Dispatchers.IO) {
        compressionUtil.copyFile(file, File(compressedPath))?.let {
            // postValue is used because this runs off the main thread.
            _captureLiveData.postValue(it.absolutePath)
        }
    }
}
