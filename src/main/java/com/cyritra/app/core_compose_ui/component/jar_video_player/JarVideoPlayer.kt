package com.cyritra.app.core_compose_ui.component.jar_video_player

import android.view.SurfaceView
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.runtime.t
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.core_compose_ui.utils.ViewVisibility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.compose.ui.s as Modifier

/** A video player's state: its [player]; a pause remembers whether it was playing, so a resume goes on only then. */
class JarVideoPlayerState(val player: ExoPlayer) {
    private var wasPlaying = false

    fun pause() {
        if (player.playWhenReady) wasPlaying = true
        player.pause()
    }

    fun resume() {
        if (wasPlaying) player.play()
        wasPlaying = false
    }
}

/** Pauses the player while the screen is paused, resumes it with the screen, releases it when the screen goes. */
class JarVideoPlayerLifecycleObserver(private val state: JarVideoPlayerState, private val caseIndex: Int) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> state.pause()
            Lifecycle.Event.ON_RESUME -> state.resume()
            Lifecycle.Event.ON_DESTROY -> state.player.release()
            else -> Unit
        }
    }
}

/**
 * Shows [state]'s player on a surface. It follows the screen's lifecycle, pauses while its view isn't visible, and
 * reports (position, duration) to [onProgress] every [PROGRESS_TICK_MS] while composed.
 */
fun JarVideoPlayer(state: JarVideoPlayerState, onProgress: (Long, Long) -> Unit, modifier: Modifier?, composer: n, changed: Int) {
    val c = composer as s
    c.Z(-1736592017)
    val owner = c.l(LocalLifecycleOwner) as LifecycleOwner
    t.DisposableEffect(owner, SwitchLambda(3, owner, state), c, 0)
    val visible = ViewVisibility.isViewVisible(c).value as Boolean
    t.f(c, visible) { _, _ -> if (visible) state.resume() else state.pause() }
    t.f(c, state.player) { scope, _ ->
        val tick = SwitchLambda(2, onProgress, state.player)
        (scope as CoroutineScope).launch {
            while (isActive) {
                delay(PROGRESS_TICK_MS)
                tick(null)
            }
        }
    }
    AndroidView({ context -> SurfaceView(context).also { state.player.setVideoSurfaceView(it) } }, modifier, c, 0)
    c.v()?.d = { next, _ -> JarVideoPlayer(state, onProgress, modifier, next as n, changed or 1) }
}

private const val PROGRESS_TICK_MS = 500L
