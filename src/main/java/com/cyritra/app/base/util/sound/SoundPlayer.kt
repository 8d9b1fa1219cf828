package com.cyritra.app.base.util.sound

import android.content.Context
import android.media.MediaPlayer
import com.cyritra.app.core_ui.generic_post_action.data.PostActionSound
import java.io.File
import java.lang.ref.WeakReference

/**
 * Owner of the post-action sounds: one sound at a time on [mediaPlayer] (SoundPrepareJob) and the looping
 * sound on a second player (SoundResumeJob). Each sound file is downloaded once from [soundBaseUrl] into the
 * cache directory.
 */
class SoundPlayer(context: Context, private val soundBaseUrl: String) {
    val contextRef = WeakReference(context)
    val mediaPlayer = MediaPlayer()
    private var loopPlayer: MediaPlayer? = null

    /** The sound set up on [mediaPlayer]; cleared when it completes or fails. */
    var currentSource: PostActionSound? = null

    /** Set once the looping sound has been started. */
    var isStarted = false

    /** Whether a sound is set up on [mediaPlayer]. */
    val isPrepared: Boolean get() = currentSource != null

    /** The player of the looping sound, made on first use. */
    fun loopingPlayer(): MediaPlayer = loopPlayer ?: MediaPlayer().also { loopPlayer = it }

    fun urlFor(source: PostActionSound): String = "$soundBaseUrl/${source.name.lowercase()}.mp3"

    /** The file of [source], downloaded first when it is not there yet. */
    suspend fun loadSound(source: PostActionSound): File {
        val file = File(requireNotNull(contextRef.get()).cacheDir, "post_action_${source.name.lowercase()}.mp3")
        SoundDownloadJob(file, this, source).run()
        return file
    }
}

/** A failed sound resets the player, so that the next sound can load; the error counts as handled. */
internal class SoundErrorListener(private val player: SoundPlayer) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        mp.reset()
        player.currentSource = null
        return true
    }
}

/** A finished sound is cleared, so that the same sound can be played again. */
internal class SoundCompletionListener(private val player: SoundPlayer) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.currentSource = null
    }
}
