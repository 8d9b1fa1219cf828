/*
 * Moves the URI-to-file compression job onto the IO dispatcher, so callers can start it from any
 * coroutine without blocking their own thread.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CompressUriLauncherCoroutine(
    private val viewModel: CropViewModel,
    private val uri: Uri,
    private val outputPath: String
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CompressUriToFileCoroutine(viewModel, uri, outputPath).run()
        }
    }
}
