package com.inmobi.media

import android.view.ViewGroup
import android.webkit.WebView
import com.inmobi.ads.rendering.InMobiAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBrowserTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun clickUrlOpensInAppBrowserAndReportsStartAndEnd() {
        val events = mutableListOf<String>()
        val ad = RenderedAd(app, 42L, "c1", "i1", "native", adInfo = RenderedAd.AdInfo("inlist", "video", null, true))
        ad.adStateListener = object : RenderedAd.AdStateListener {
            override fun onStarted() { events += "started" }
            override fun onEnded() { events += "ended" }
        }
        ad.lifecycleListener = object : ActivityCallbacks {
            override fun notifyStarted() { events += "lifecycle started" }
        }
        val callbacks = AdActivityCallbacks(ad)

        callbacks.openUrl("ftp://example.test/x", "click")
        assertNull(shadowOf(app).nextStartedActivity)

        callbacks.openUrl("https://example.test/landing", "click")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InMobiAdActivity::class.java.name, intent.component?.className)
        assertEquals(100, intent.getIntExtra(InMobiAdActivity.EXTRA_AD_ACTIVITY_TYPE, 0))
        assertEquals(42L, intent.getLongExtra("placementId", 0))
        assertEquals(true, intent.getBooleanExtra("isRewarded", false))

        val controller = Robolectric.buildActivity(InMobiAdActivity::class.java, intent).setup()
        val webView = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals("https://example.test/landing", shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("started", "lifecycle started"), events)
        controller.pause().stop().destroy()
        assertEquals(listOf("started", "lifecycle started", "ended"), events)
    }
}
