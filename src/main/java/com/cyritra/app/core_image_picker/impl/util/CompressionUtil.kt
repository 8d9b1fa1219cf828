package com.cyritra.app.core_image_picker.impl.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cyritra.app.base.util.BitmapFileSaver
import java.io.File
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt

/** Copies and compresses image files. */
internal class CompressionUtil {
    /** Copies [source] to [target]; [target], or null when it can't be written. */
    fun copyFile(source: File, target: File): File? = try {
        source.copyTo(target, overwrite = true)
    } catch (e: IOException) {
        null
    }

    /**
     * Writes [source]'s image to [target] as a JPEG at [QUALITY], scaled down to at most [MAX_SIDE]
     * pixels on its longer side; [target], or null when [source] is no image.
     */
    fun compressImageSync(source: File, target: File): File? {
        val bitmap = BitmapFactory.decodeFile(source.path) ?: return null
        val scale = MAX_SIDE.toFloat() / max(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true)
        } else bitmap
        BitmapFileSaver(target, target, scaled, Bitmap.CompressFormat.JPEG, QUALITY).save()
        return target
    }

    companion object {
        const val MAX_SIDE = 1600
        const val QUALITY = 80
    }
}
