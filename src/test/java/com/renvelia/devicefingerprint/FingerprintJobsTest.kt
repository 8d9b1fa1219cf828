package com.renvelia.devicefingerprint

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.renvelia.base.BureauServer
import com.renvelia.base.Environment
import com.renvelia.devicefingerprint.models.ErrorResponse
import com.renvelia.devicefingerprint.models.SubmitResponse
import com.renvelia.onetaplogin.models.AuthenticationStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class FingerprintJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = BureauServer("client-1", 9876543210)
    private val locations = shadowOf(app.getSystemService(LocationManager::class.java))
    private val prefs get() = app.getSharedPreferences("BUREAU_DEVICE_INTELLIGENCE_REAL_TIME_DATA", Context.MODE_PRIVATE)

    @Before fun setUp() {
        Environment.ENV_PRODUCTION.baseUrl = server.baseUrl
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        locations.setLocationEnabled(true)
    }

    @After fun tearDown() = server.close()

    private fun api(clientId: String = "client-1", auth: Boolean = false) =
        BureauAPI.getBureauApiInstance(app, clientId, Environment.ENV_PRODUCTION, auth).apply {
            setSessionId("session-1")
            setUserId("9876543210")
            setFlow("login")
        }

    @Test
    @Config(shadows = [ShadowAdvertisingIdClient::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
    fun submitPostsTheDeviceDataAndResetsTheSessionFlag() {
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(12.97, 77.59, mock = true))
        prefs.edit().putBoolean("isPastDebuggerData", true).apply()
        val api = api()
        val calls = Calls()
        api.startSession(calls)
        assertTrue(api.isStartSessionCalled)
        api.submit(calls)

        assertEquals(SubmitResponse("Success"), await { calls.list.firstOrNull() })
        assertFalse(api.isStartSessionCalled) // the next submit collects afresh
        val sent = server.deviceData.single()
        assertEquals("session-1", sent["sessionId"].asString)
        assertEquals("login", sent["flow"].asString)
        assertEquals("ad-id-7", sent["advertisingId"].asString)
        assertEquals(36, sent["uniqueFileId"].asString.length)
        assertEquals("""{"vpn":false,"mockGps":false,"debugger":true}""", sent["pastRealTimeData"].toString())
        val location = sent["locationInfo"].asJsonObject
        assertEquals(listOf(true, true, true), listOf("isLocationEnabled", "hasPermission", "isMocked").map { location[it].asBoolean })
        assertEquals("12.97", location["current"].asJsonObject["latitude"].asString)
    }

    @Test
    fun submitFailuresReachTheCallback() {
        val bare = BureauAPI.getBureauApiInstance(app, "client-1")
        assertEquals("Session id should not be empty", assertThrows(Error::class.java) { bare.submit(Calls()) }.message)

        val unknown = api(clientId = "client-2")
        val calls = Calls()
        unknown.submit(calls)
        assertEquals(ErrorResponse("Unknown credential id", "session-1"), await { calls.list.firstOrNull() })

        server.close() // no server: no response at all
        unknown.submit(calls)
        assertEquals(ErrorResponse("Error", "session-1"), await { calls.list.getOrNull(1) })
        assertTrue(server.deviceData.isEmpty())
    }

    @Test
    fun oneTapLoginReportsWhatTheServerFoundOverTheCellularNetwork() {
        fun login(api: BureauAPI): Any {
            val calls = Calls()
            api.startSession(calls)
            val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
            await { connectivity.networkCallbacks.firstOrNull() }
            bringUpNetwork(app, NetworkCapabilities.TRANSPORT_CELLULAR) { true }
            return await { calls.list.firstOrNull() }
        }
        assertEquals(AuthenticationStatus.Completed, login(api(auth = true)))
        assertEquals(AuthenticationStatus.OnDifferentNetwork, login(api(auth = true).apply { setUserId("9000000001") }))
        assertEquals(AuthenticationStatus.ExceptionOnAuthenticate, login(api("client-2", auth = true)))

        val notANumber = Calls()
        api(auth = true).apply { setUserId("user-9") }.startSession(notANumber)
        assertEquals(AuthenticationStatus.UnknownState, await { notANumber.list.firstOrNull() })
    }

    @Test
    fun realTimeMonitoringReportsVpnMockGpsAndDebuggerUntilRemoved() {
        val api = api()
        val calls = Calls()
        api.setRealtimeCallback(calls)
        await { calls.list.count { it == "debugger=false" }.takeIf { it == 2 } } // on start and after the wait
        calls.list.clear()

        bringUpNetwork(app, NetworkCapabilities.TRANSPORT_VPN) { it is VpnNetworkCallback }
        await { calls.list.takeIf { it.size == 2 } }
        assertEquals(listOf("vpn=true", "RealTimeData(vpn=true, mockGps=false, debugger=false)"), calls.list)
        locations.simulateLocation(fix(1.0, 2.0, mock = true))
        assertEquals("mockGps=true", await { calls.list.getOrNull(2) })
        assertEquals(listOf(true, true, false), listOf("isPastVPNData", "isPastMockGPSData", "isPastDebuggerData").map { prefs.getBoolean(it, false) })

        api.removeRealTimeCallBack()
        assertTrue(locations.locationUpdateListeners.isEmpty())
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.isEmpty())
        locations.simulateLocation(fix(1.0, 2.0, mock = true))
        await { true }
        assertEquals(3, calls.list.size)
    }
}
