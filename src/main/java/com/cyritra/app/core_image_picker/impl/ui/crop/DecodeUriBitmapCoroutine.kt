/*
 * Decodes the image a content URI points to into a Bitmap, choosing the decoder by platform
 * version, and returns null instead of throwing when decoding fails.
 */
package com.cyritra.app.core_image_picker.impl.ui.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

internal class DecodeUriBitmapCoroutine(
    private val viewModel: CropViewModel,
    private val context: Context,
    private val uri: Uri
) {
    suspend fun run(): Bitmap? {
        return try {
            // ImageDecoder is only available from API 28
            if (Build.VERSION.SDK_INT >= 28) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri))
            } else {
                MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
            }
        } catch (e: Exception) {
            // Any exception from either decoder becomes null, so callers treat a failed decode as
            // a missing bitmap.
            null
        }
    }
}
