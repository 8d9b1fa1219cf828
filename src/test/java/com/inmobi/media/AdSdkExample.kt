package com.inmobi.media

import android.content.Context
import android.net.wifi.WifiManager
import com.inmobi.ads.rendering.InMobiAdActivity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowScanResult
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The host's part for the ad SDK's jobs, against the local ad server: mvn -B -o test -Dtest=AdSdkExample */
@RunWith(RobolectricTestRunner::class)
class AdSdkExample {
    @Test
    fun run() = AdServerStub().use { server ->
        val app = RuntimeEnvironment.getApplication()

        val ad = RenderedAd(app, 1001L, "creative-1", "imp-1", "native")
        ad.adStateListener = object : RenderedAd.AdStateListener {
            override fun onStarted() = println("ad state: started")
            override fun onEnded() = println("ad state: ended")
        }
        AdActivityCallbacks(ad).openUrl("https://landing.example.test/offer", "click")
        val intent = shadowOf(app).nextStartedActivity
        println("openUrl started ${intent.component?.shortClassName} for ${intent.getStringExtra(InMobiAdActivity.EXTRA_IN_APP_BROWSER_URL)}")
        Robolectric.buildActivity(InMobiAdActivity::class.java, intent).setup().pause().stop().destroy()

        val node = AssetNode(trackers = listOf(AdTracker("click", "${server.baseUrl}/track/click"), AdTracker("view", "${server.baseUrl}/track/view")))
        val pinged = CountDownLatch(1)
        node.fireEvent("click", hashMapOf("ts" to System.currentTimeMillis()), null) { url, response ->
            println("tracker $url -> HTTP ${response.statusCode}")
            pinged.countDown()
        }
        pinged.await(10, TimeUnit.SECONDS)
        println("server got ping ${server.pings.poll(1, TimeUnit.SECONDS)?.uri}")

        val media = VastMediaFile("${server.baseUrl}/media/1572864")
        val latch = CountDownLatch(1)
        VastMediaLoader(media, 0, latch).start()
        latch.await(10, TimeUnit.SECONDS)
        println("media ${media.url} -> ${media.sizeInMb} MB")

        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(listOf(
            ShadowScanResult.newInstance("office", "02:00:00:00:00:01", "", -40, 2412),
            ShadowScanResult.newInstance("hidden_nomap", "02:00:00:00:00:02", "", -60, 2412)))
        WifiState.startScan(app)
        ShadowLooper.idleMainLooper()
        println("wifi scan -> ${WifiState.scanInfos.map { it?.macAddress }}")

        FinishListenerRegistry.addFinishListener(object : FinishCallback {
            override val logConfig: JSONObject? = null
            override fun handleLogData(context: Context, logConfig: JSONObject?, logData: LogData) = Unit
        })
        val nativeAd = NativeAd(1001L)
        println("finish listeners ${FinishListenerRegistry.finishListeners.size}, live native ads ${FinishListenerRegistry.ads.map { it.ad.placementId }} ($nativeAd)")
        println("query ${HttpUtils.appendQueryParams("${server.baseUrl}/track/view", mapOf("k" to "v"))}")
        println("params ${ParamsJsonUtils.toJsonArray(AdRequestData(1, "bid-1", 10L, 20L, 1001L, 3, "d", "s", "v"), listOf("hcd"))}")
    }
}
