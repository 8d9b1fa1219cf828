package com.cyritra.app.core_image_picker.impl.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** Local files for picked images. */
internal class FilePathUtils(private val context: Context) {
    /** The file behind [uri]: a file Uri's own path, a content Uri's copy in the cache; null when it can't be read. */
    fun getPathFromUri(uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path else copyUriToTempFile(uri)

    /** Copies what [uri] holds into a new file in the cache; its path, or null when it can't be read. */
    fun copyUriToTempFile(uri: Uri): String? = try {
        val file = File.createTempFile("picked_", ".img", context.cacheDir)
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            ?.let { file.absolutePath }
    } catch (e: IOException) {
        null
    }
}
