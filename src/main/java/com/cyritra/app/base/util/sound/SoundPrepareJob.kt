/*
 * Switches the shared player to a new sound, loads it on the IO dispatcher and starts it. It
 * returns the duration in milliseconds, or 0 when the source is unchanged or starting fails.
 */
package com.cyritra.app.base.util.sound

import com.cyritra.app.core_ui.generic_post_action.data.PostActionSound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SoundPrepareJob(
    private val player: SoundPlayer,
    private val source: PostActionSound,
    private val looping: Boolean
) {
    suspend fun run(): Int {
        if (player.currentSource == source) return 0
        // This is set before loading, so a failed load still marks the source as current, and a
        // repeated call returns 0.
        player.currentSource = source
        return try {
            withContext(Dispatchers.IO) {
                SoundLoadJob(player, source, looping).run()
            }
            player.mediaPlayer.start()
            player.mediaPlayer.duration
        } catch (exception: Exception) {
            Timber.d(exception)
            0
        }
    }
}
