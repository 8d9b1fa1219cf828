/*
 * Saves a bitmap as PNG on the IO dispatcher and returns the written path, or null when writing
 * throws an IOException.
 */
package com.cyritra.app.base.util

import android.graphics.Bitmap
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapSaver {

    suspend fun saveBitmapToPng(bitmap: Bitmap, path: String, quality: Int): String? {
        return try {
            withContext(Dispatchers.IO) {
                PngWriter(path, bitmap, quality).write()
            }
        } catch (e: IOException) {
            // Only IOException is caught; any other exception reaches the caller.
            e.printStackTrace()
            null
        }
    }

}
