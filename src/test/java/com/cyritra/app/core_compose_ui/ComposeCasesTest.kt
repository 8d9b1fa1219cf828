package com.cyritra.app.core_compose_ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.s
import androidx.compose.ui.graphics.a1
import androidx.compose.ui.o
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.core_compose_ui.component.ImageComponents
import com.cyritra.app.core_compose_ui.component.jar_video_player.JarVideoPlayer
import com.cyritra.app.core_compose_ui.component.jar_video_player.JarVideoPlayerState
import com.cyritra.app.feature.transaction.ui.transaction_breakupv2.RoundOffDetectedScreen
import com.cyritra.app.feature.transaction.ui.transaction_breakupv2.RoundOffDetectedScreenViewModel
import com.cyritra.app.feature_user_api.domain.model.RoundOffDetails
import com.cyritra.app.feature_user_api.domain.model.RoundOffEntry
import com.paytm.pgsdk.ComposeHost.render
import com.paytm.pgsdk.ComposeHost.settle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** SwitchLambda's Compose cases (1, 2, 3, 5, 17), each run by its owner on the Compose stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeCasesTest {
    class Links {
        val seen = mutableListOf<HandleDeepLinkEvent>()

        @Subscribe
        fun on(event: HandleDeepLinkEvent) {
            seen += event
        }
    }

    @Test
    fun pulsingImageDrawsTheImageScaledAroundTheCentre() {
        val red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val c = render { ImageComponents.PulsingImage(a1(red), o.b, it, 0) }
        val drawn = { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also { c.nodes().single().draw(Canvas(it), 100f, 100f) } }
        assertEquals(Color.RED, drawn().getPixel(55, 55))
        assertEquals(0, drawn().getPixel(60, 60))
        c.settle(600)
        assertEquals(Color.RED, drawn().getPixel(60, 60))
    }

    @Test
    fun videoPlayerTicksFollowsTheLifecycleAndPausesWhenHidden() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        val player = ExoPlayer.Builder(activity).build().apply { playWhenReady = true }
        val ticks = mutableListOf<Pair<Long, Long>>()
        val c = s(activity).apply {
            provide(LocalView, activity.window.decorView)
            provide(LocalLifecycleOwner, activity)
            compose { JarVideoPlayer(JarVideoPlayerState(player), { position, duration -> ticks += position to duration }, null, it, 0) }
            settle(500)
        }
        assertEquals(listOf(0L to C.TIME_UNSET), ticks)
        screen.pause()
        assertFalse(player.playWhenReady)
        screen.resume()
        assertTrue(player.playWhenReady)

        activity.window.decorView.visibility = View.GONE
        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        c.settle(0)
        assertFalse(player.playWhenReady)

        val observers = (activity.lifecycle as LifecycleRegistry).observerCount
        c.dispose()
        assertEquals(observers - 1, (activity.lifecycle as LifecycleRegistry).observerCount)
        player.release()
    }

    @Test
    fun roundOffScreenListsHeaderSummaryAndSpendsAndOpensTheirLinks() {
        val links = Links().also { EventBus.getDefault().register(it) }
        val details = RoundOffDetails("2 round-offs found", 7.5f, "Save ₹7.50", "android-app://com.cyritra.app/roundOffs",
            listOf(RoundOffEntry("Cafe", 242.5f, 7.5f, "android-app://com.cyritra.app/txn/1")))
        val c = render { RoundOffDetectedScreen(details, RoundOffDetectedScreenViewModel(), it, 0) }
        assertEquals(listOf("2 round-offs found", "Total round-off", "₹7.50", "Save ₹7.50", "Cafe", "₹242.50", "+₹7.50"),
            c.nodes().filter { it.kind == "Text" }.map { it.label() })
        assertEquals(listOf("LazyColumn", "Column", "Image"), c.nodes().take(3).map { it.kind })
        c.click("Save ₹7.50")
        c.click("Cafe ₹242.50 +₹7.50")
        assertEquals(listOf("android-app://com.cyritra.app/roundOffs", "android-app://com.cyritra.app/txn/1"), links.seen.map { it.deeplink })
        EventBus.getDefault().unregister(links)
        val none = render { RoundOffDetectedScreen(details.copy(ctaText = null, roundOffList = null), RoundOffDetectedScreenViewModel(), it, 0) }
        assertEquals(listOf("2 round-offs found", "Total round-off", "₹7.50"), none.nodes().filter { it.kind == "Text" }.map { it.label() })
    }
}
