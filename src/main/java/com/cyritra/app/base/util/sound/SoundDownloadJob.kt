package com.cyritra.app.base.util.sound

import com.cyritra.app.core_ui.generic_post_action.data.PostActionSound
import com.cyritra.app.feature.invoice.domain.model.ValueChecks
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import timber.log.Timber

internal class SoundDownloadJob(
    private val file: File,
    private val player: SoundPlayer,
    private val source: PostActionSound
) {
    suspend fun run() {
        // Any existing file counts as already downloaded and skips the network.
        if (file.exists()) return
        try {
            val url = URL(player.urlFor(source))
            val connection = url.openConnection()
            val input = connection.getInputStream()
            val output = FileOutputStream(file)
            // The nested use blocks close both streams, even when the copy throws.
            input.use {
                output.use {
                    ValueChecks.copyStream(input, output)
                }
            }
        } catch (exception: Exception) {
            // Every failure, including a malformed URL, is logged and swallowed here; a partly
            // written file is removed so the next run downloads it again.
            Timber.e(exception)
            file.delete()
        }
    }
}
