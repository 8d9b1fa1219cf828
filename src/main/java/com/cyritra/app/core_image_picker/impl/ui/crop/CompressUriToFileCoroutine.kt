/*
 * Copies the image behind a URI into a temp file, compresses that copy into outputPath, and posts
 * the compressed file's path to the view model's path LiveData, or null when any step fails.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop

import android.net.Uri
import java.io.File

internal class CompressUriToFileCoroutine(
    private val viewModel: CropViewModel,
    private val uri: Uri,
    private val outputPath: String
) {
    suspend fun run() {
        try {
            val input = viewModel.filePathUtils.copyUriToTempFile(uri) ?: run {
                // A failed copy posts null and returns early, so compression never runs without an
                // input file.
                viewModel._pathLiveData.postValue(null)
                return
            }
            val out = File(outputPath)
            val compressed = viewModel.compressionUtil.compressImageSync(File(input), out)
            viewModel._pathLiveData.postValue(compressed?.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
            viewModel._pathLiveData.postValue(null)
        }
    }
}
