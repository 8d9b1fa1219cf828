/*
 * Writes a bitmap to targetFile in the given format and quality, replacing any earlier content,
 * after creating file if it is missing.
 */
package com.cyritra.app.base.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class BitmapFileSaver(
    private val file: File,
    private val targetFile: File,
    private val bitmap: Bitmap,
    private val format: Bitmap.CompressFormat,
    private val quality: Int
) {
    fun save() {
        if (!file.exists()) {
            file.createNewFile()
        }
        // use closes the stream even when compress throws.
        FileOutputStream(targetFile).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }
}
