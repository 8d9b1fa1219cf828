/*
 * Loads the bitmap at a file path through the view model on the Default dispatcher and assigns it
 * to the bitmap LiveData once loading completes.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class LoadBitmapCoroutine(
    private val viewModel: CropViewModel,
    private val path: String
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel._bitmapLiveData.value = scope.async(Dispatchers.Default) {
            viewModel.loadBitmap(path)
        }.await()
    }
}
