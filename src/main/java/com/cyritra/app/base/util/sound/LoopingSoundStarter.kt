/*
 * Starts the player's looping sound from its loaded file at full volume, doing nothing if it
 * already plays or the context is gone. Any exception is logged instead of thrown.
 */
package com.cyritra.app.base.util.sound

import android.net.Uri
import com.cyritra.app.core_ui.generic_post_action.data.PostActionSound
import timber.log.Timber

internal class LoopingSoundStarter(
    private val player: SoundPlayer
) {
    suspend fun start() {
        try {
            if (player.loopingPlayer().isPlaying) return
            val file = player.loadSound(PostActionSound.LOOP)
            val context = player.contextRef.get() ?: return
            val active = player.loopingPlayer()
            active.setDataSource(context, Uri.fromFile(file))
            active.isLooping = true
            active.setVolume(1f, 1f)
            // prepare is synchronous and blocks, which is why SoundResumeJob runs start on
            // Dispatchers.IO.
            active.prepare()
            active.start()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
