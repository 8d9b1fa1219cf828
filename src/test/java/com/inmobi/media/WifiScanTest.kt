package com.inmobi.media

import android.content.Context
import android.net.wifi.WifiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowScanResult

@RunWith(RobolectricTestRunner::class)
class WifiScanTest {
    @After
    fun resetConfig() {
        SdkConfig.current().wifiFlag = 0
    }

    private fun scan(): List<String?> {
        val app = RuntimeEnvironment.getApplication()
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setScanResults(
            listOf(
                ShadowScanResult.newInstance("home", "00:00:00:00:01:02", "", -50, 2412),
                ShadowScanResult.newInstance("cafe_nomap", "AA-BB-CC-DD-EE-FF", "", -70, 2437),
                ShadowScanResult.newInstance("odd", "not a mac", "", -80, 2462)
            )
        )
        WifiState.startScan(app)
        ShadowLooper.idleMainLooper()
        return WifiState.scanInfos.map { it?.macAddress }
    }

    @Test
    fun scanResultsAreEncodedAndNomapNetworksDroppedUnlessAllowed() {
        assertEquals(listOf("258", null), scan())
        SdkConfig.current().wifiFlag = 2
        assertEquals(listOf("258", "187723572702975", null), scan())
    }
}
