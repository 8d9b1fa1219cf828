/*
 * Decodes a URI into a bitmap on the IO dispatcher and stores the result, which is null when
 * decoding failed, in the view model's bitmap LiveData.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DecodeUriAndPostCoroutine(
    private val viewModel: CropViewModel,
    private val context: Context,
    private val uri: Uri
) {
    suspend fun run(scope: CoroutineScope) {
        // Awaiting at once makes run suspend until decoding ends.
        viewModel._bitmapLiveData.value = scope.async(Dispatchers.IO) {
            DecodeUriBitmapCoroutine(viewModel, context, uri).run()
        }.await()
    }
}
