package com.inmobi.media

import android.content.Context
import android.os.Looper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SdkHelpersTest {
    @Test
    fun httpHelpers() {
        assertEquals("/x?k=v", HttpUtils.appendQueryParams("/x", mapOf("k" to "v")))
        assertEquals("/x?p=1&k=a+b", HttpUtils.appendQueryParams("/x?p=1", mapOf("k" to "a b")))
        assertEquals("/x?k=v", HttpUtils.appendQueryParams("/x?", mapOf("k" to "v")))
        assertEquals("/x", HttpUtils.appendQueryParams("/x", hashMapOf("k" to null)))
        assertTrue(HttpUtils.isGzipEncoded(NetworkResponse().apply { headers = mapOf("Content-Encoding" to "gzip, br") }))
        assertFalse(HttpUtils.isGzipEncoded(NetworkResponse()))
        assertEquals("é", HttpUtils.bytesToString("é".toByteArray()))
    }

    @Test
    fun requestParamsArePositionalAndSkippedNamesShiftTheRest() {
        val data = AdRequestData(1, "b", 2L, 3L, 4L, 5, "d", "s", "v")
        assertEquals("[1,\"b\",2,3,4,5,\"d\",\"s\",\"v\"]", ParamsJsonUtils.toJsonArray(data, emptyList()).toString())
        assertEquals("[1,3,4,5,\"d\",\"s\"]", ParamsJsonUtils.toJsonArray(data, listOf("bid", "its", "hcv")).toString())
    }

    @Test
    fun registryKeepsFinishListenersAndListsLiveNativeAds() {
        val callback = RecordingCallback()
        FinishListenerRegistry.addFinishListener(callback)
        assertTrue(FinishListenerRegistry.finishListeners.any { it.get() === callback })
        val deadline = System.currentTimeMillis() + 5000
        while (Assets.store().assetListener == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertSame(FinishListenerRegistry.listener, Assets.store().assetListener)
        val ad = NativeAd(9L)
        assertTrue(FinishListenerRegistry.ads.any { it.ad === ad })
    }

    @Test
    fun logAndTelemetryTypes() {
        val callback = RecordingCallback()
        val logData = LogData()
        LogDataHandler(callback, RuntimeEnvironment.getApplication())(logData)
        assertSame(logData, callback.received)
        assertSame(callback.logConfig, callback.receivedConfig)

        assertEquals(LandingPageState(true, "https", false), LandingPageState(true, "https", false))
        assertEquals(962 + 31 * "s".hashCode(), LandingPageState(true, "s", true).hashCode())
        assertFalse(LandingPageState(true, "https", false) == LandingPageState(true, "https", true))
        assertNotSame(ObjectFactory.instance(), ObjectFactory.instance())
        val payload = Payload()
        assertEquals("p:$payload", StringFormatter.formatMessage(payload, "v", "e", "p:"))

        var onMain = false
        UiThread.postToMainDelayed({ onMain = Looper.myLooper() == Looper.getMainLooper() }, 100)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(onMain)
    }

    private class RecordingCallback : FinishCallback {
        override val logConfig = JSONObject().put("level", "debug")
        var received: LogData? = null
        var receivedConfig: JSONObject? = null

        override fun handleLogData(context: Context, logConfig: JSONObject?, logData: LogData) {
            received = logData
            receivedConfig = logConfig
        }
    }
}
