package com.inmobi.media

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TrackerAndMediaTest {
    private val server = AdServerStub()

    @After
    fun stop() = server.close()

    @Test
    fun eventFiresOnlyItsTrackersWithBeaconParamsAndExtras() {
        val node = AssetNode(
            trackers = listOf(
                AdTracker("click", "${server.baseUrl}/track/click", mapOf("X-Ad" to "7")),
                AdTracker("impression", "${server.baseUrl}/track/imp"),
                AdTracker("click", "${server.baseUrl}/track/click2?a=1")
            )
        )
        val done = CountDownLatch(2)
        val codes = mutableListOf<Int>()
        node.fireEvent("click", hashMapOf("ts" to "5", "gone" to null), null) { _, response ->
            synchronized(codes) { codes += response.statusCode }
            done.countDown()
        }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf(204, 204), codes)
        val pings = listOf(server.pings.take(), server.pings.take()).sortedBy { it.uri }
        assertEquals(listOf("/track/click2?a=1&ts=5", "/track/click?ts=5"), pings.map { it.uri })
        assertEquals(listOf("7"), pings[1].headers["X-ad"])
        assertNull(server.pings.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun mediaSizeIsMeasuredAndEveryLoadCountsTheLatchDown() {
        val media = VastMediaFile("${server.baseUrl}/media/3145728")
        val missing = VastMediaFile("${server.baseUrl}/media/none")
        val latch = CountDownLatch(2)
        VastMediaLoader(media, 0, latch).start()
        VastMediaLoader(missing, 1, latch).start()
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        assertEquals(3.0, media.sizeInMb, 0.0)
        assertEquals(0.0, missing.sizeInMb, 0.0)
    }
}
