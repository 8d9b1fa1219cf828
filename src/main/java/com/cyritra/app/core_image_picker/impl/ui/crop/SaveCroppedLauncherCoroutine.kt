/*
 * Runs the PNG save and compression of a cropped bitmap on the IO dispatcher, keeping these file
 * writes off the caller's thread.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class SaveCroppedLauncherCoroutine(
    private val viewModel: CropViewModel,
    private val bitmap: Bitmap,
    private val file: File,
    private val outputPath: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SaveCroppedBitmapCoroutine(viewModel, bitmap, file, outputPath).run()
        }
    }
}
