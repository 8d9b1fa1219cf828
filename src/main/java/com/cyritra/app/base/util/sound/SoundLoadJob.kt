/*
 * Resets the shared media player and loads a sound's file into it with the given looping flag,
 * full volume, and error and completion listeners. Any exception is logged instead of thrown.
 */
package com.cyritra.app.base.util.sound

import android.net.Uri
import com.cyritra.app.core_ui.generic_post_action.data.PostActionSound
import timber.log.Timber

internal class SoundLoadJob(
    private val player: SoundPlayer,
    private val source: PostActionSound,
    private val looping: Boolean
) {
    suspend fun run() {
        try {
            // reset returns the player to its idle state, so setDataSource can be called again.
            player.mediaPlayer.reset()
            val file = player.loadSound(source)
            // If the context reference is cleared, the load ends here and the player stays reset.
            val context = player.contextRef.get() ?: return
            player.mediaPlayer.setDataSource(context, Uri.fromFile(file))
            player.mediaPlayer.isLooping = looping
            player.mediaPlayer.setVolume(1f, 1f)
            player.mediaPlayer.setOnErrorListener(SoundErrorListener(player))
            // prepare is skipped once isStarted is set.
            if (!player.isStarted) {
                player.mediaPlayer.prepare()
            }
            player.mediaPlayer.setOnCompletionListener(SoundCompletionListener(player))
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
