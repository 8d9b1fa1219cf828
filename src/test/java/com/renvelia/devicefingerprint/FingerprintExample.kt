package com.renvelia.devicefingerprint

import android.Manifest
import android.location.LocationManager
import android.net.NetworkCapabilities
import com.renvelia.base.BureauServer
import com.renvelia.base.Environment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A host app's use of the device-fingerprint SDK against the local servers; prints what each call
 * handed back. Run: mvn -B -o test -Dtest=FingerprintExample
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAdvertisingIdClient::class], instrumentedPackages = ["com.google.android.gms.ads.identifier"])
class FingerprintExample {
    @Test fun run() = BureauServer("host-client", 9123456780).use { server ->
        val app = RuntimeEnvironment.getApplication()
        Environment.ENV_PRODUCTION.baseUrl = server.baseUrl // the host's setting
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(19.07, 72.87, mock = false))
        val calls = Calls()

        val api = BureauAPI.getBureauApiInstance(app, "host-client", Environment.ENV_PRODUCTION, isAuthEnabled = true)
        try {
            api.submit(calls)
        } catch (e: Error) {
            println("submit without a session id: ${e.message}")
        }

        api.setSessionId("checkout-8812")
        api.setUserId("9123456780")
        api.setFlow("payment")
        api.startSession(calls)
        await { shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).networkCallbacks.firstOrNull() }
        bringUpNetwork(app, NetworkCapabilities.TRANSPORT_CELLULAR) { true }
        println("startSession, one-tap login: ${await { calls.list.firstOrNull() }}")

        api.submit(calls)
        println("submit: ${await { calls.list.getOrNull(1) }}")
        println("the server got: ${server.deviceData.last()}")

        calls.list.clear()
        api.setRealtimeCallback(calls)
        await { calls.list.takeIf { it.size >= 4 } } // VPN off and, on start and after the wait, no debugger
        bringUpNetwork(app, NetworkCapabilities.TRANSPORT_VPN) { it is VpnNetworkCallback }
        await { calls.list.takeIf { it.size >= 6 } }
        locations.simulateLocation(fix(19.08, 72.88, mock = true))
        await { calls.list.takeIf { it.size >= 7 } }
        println("setRealtimeCallback: ${calls.list}")
        api.removeRealTimeCallBack()
        println("removeRealTimeCallBack: location listeners left ${locations.locationUpdateListeners.size}")
    }
}
