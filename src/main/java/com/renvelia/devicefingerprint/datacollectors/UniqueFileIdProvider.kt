package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import java.io.File
import java.util.UUID

/** An id made once per installation and kept in the app's files. */
internal class UniqueFileIdProvider(private val context: Context) {
    fun getFileId(): String {
        val file = File(context.filesDir, "device_unique_file_id")
        if (!file.exists()) {
            file.writeText(UUID.randomUUID().toString())
        }
        return file.readText()
    }
}
