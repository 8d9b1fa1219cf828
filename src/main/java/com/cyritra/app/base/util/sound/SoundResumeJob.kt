package com.cyritra.app.base.util.sound

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SoundResumeJob(
    private val player: SoundPlayer
) {
    suspend fun run() {
        // Pauses when already prepared or started; otherwise starts the looping sound once.
        if (player.isPrepared || player.isStarted) {
            player.loopingPlayer().pause()
            return
        }
        // Runs on IO because the starter prepares synchronously and reads from disk.
        withContext(Dispatchers.IO) {
            LoopingSoundStarter(player).start()
        }
        // Set even when the starter returned early or caught an error.
        player.isStarted = true
    }
}
