package com.cyritra.app.base.util.sound

import android.net.Uri
import android.os.Looper
import com.cyritra.app.core_ui.generic_post_action.data.PostActionSound
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The sound files come from a local server; Robolectric's MediaPlayer gets the file's duration as media info. */
@RunWith(RobolectricTestRunner::class)
class SoundPlayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val sound = ByteArray(96) { it.toByte() }
    private val requests = AtomicInteger()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/sounds/loop.mp3") { exchange ->
            requests.incrementAndGet()
            exchange.sendResponseHeaders(200, sound.size.toLong())
            exchange.responseBody.use { it.write(sound) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val player = SoundPlayer(context, "$baseUrl/sounds")
    private val file = File(context.cacheDir, "post_action_loop.mp3")

    @Before
    fun mediaInfo() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)), ShadowMediaPlayer.MediaInfo(1200, 0))
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun soundIsDownloadedOncePlayedForItsDurationAndPlayableAgainWhenDone() = runBlocking {
        assertEquals(1200, SoundPrepareJob(player, PostActionSound.LOOP, false).run())
        assertArrayEquals(sound, file.readBytes())
        assertTrue(player.mediaPlayer.isPlaying)
        assertEquals(0, SoundPrepareJob(player, PostActionSound.LOOP, false).run())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertFalse(player.mediaPlayer.isPlaying)
        assertNull(player.currentSource)
        assertEquals(1200, SoundPrepareJob(player, PostActionSound.LOOP, false).run())
        assertEquals(1, requests.get())
    }

    @Test
    fun resumeJobStartsTheLoopOnceThenPausesIt() = runBlocking {
        SoundResumeJob(player).run()
        val loop = player.loopingPlayer()
        assertTrue(loop.isPlaying && loop.isLooping && player.isStarted)

        SoundResumeJob(player).run()
        assertFalse(loop.isPlaying)
    }

    @Test
    fun aFailedDownloadLeavesNoFileSoTheNextLoadFetchesAgain() = runBlocking {
        SoundDownloadJob(file, SoundPlayer(context, "$baseUrl/missing"), PostActionSound.LOOP).run()
        assertFalse(file.exists())
        player.loadSound(PostActionSound.LOOP)
        assertArrayEquals(sound, file.readBytes())
    }
}
