/*
 * Writes a cropped bitmap to file as a PNG, then compresses that file into outputPath and posts
 * the compressed path.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop

import android.graphics.Bitmap
import java.io.File

internal class SaveCroppedBitmapCoroutine(
    private val viewModel: CropViewModel,
    private val bitmap: Bitmap,
    private val file: File,
    private val outputPath: String
) {
    suspend fun run() {
        // A null result from the PNG save ends the job, so no path is posted.
        viewModel.bitmapUtils.saveBitmapToPng(bitmap, file.absolutePath, 100) ?: return
        viewModel.compressionUtil.compressImageSync(file, File(outputPath))
            ?.absolutePath?.let {
                viewModel._croppedPathLiveData.postValue(it)
            }
    }
}
