/*
 * Resolves a gallery Uri to a file path, copies that file to the compressed path, and posts the
 * copy's absolute path, or null on failure.
 */
package com.cyritra.app.core_image_picker.impl.ui.camera

import android.net.Uri
import java.io.File

internal suspend fun CameraViewModel.resolveGalleryPath(imageUri: Uri, compressedPath: String) {
    try {
        // The elvis also fires when copyFile returns null, since the outer let then yields null.
        filePathUtils.getPathFromUri(imageUri)?.let {
            compressionUtil.copyFile(File(it), File(compressedPath))?.let { compressedFile ->
                _gallerySelectedPathLiveData.postValue(compressedFile.absolutePath)
            }
        } ?: _gallerySelectedPathLiveData.postValue(null)
    } catch (e: Exception) {
        // Any exception also posts null, so observers get a result either way.
        e.printStackTrace()
        _gallerySelectedPathLiveData.postValue(null)
    }
}
