/*
 * Compresses a bitmap as PNG into the file at path, overwriting it, and returns that same path.
 */
package com.cyritra.app.base.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

internal class PngWriter(
    private val path: String,
    private val bitmap: Bitmap,
    private val quality: Int
) {
    fun write(): String? {
        val file = File(path)
        // This is blocking I/O, so BitmapSaver runs it on Dispatchers.IO.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out)
            out.flush()
        }
        return path
    }
}
