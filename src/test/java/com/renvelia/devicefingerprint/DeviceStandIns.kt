package com.renvelia.devicefingerprint

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Looper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.renvelia.devicefingerprint.models.ErrorResponse
import com.renvelia.devicefingerprint.models.SubmitResponse
import com.renvelia.devicefingerprint.models.devicedataholder.RealTimeDatHolder
import com.renvelia.devicefingerprint.tools.DataCallback
import com.renvelia.devicefingerprint.tools.RealTimeDataCallback
import com.renvelia.onetaplogin.models.AuthCallback
import com.renvelia.onetaplogin.models.AuthenticationStatus
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Stands in for Play services' advertising-id service, which the test device lacks (test only). */
@Implements(AdvertisingIdClient::class)
class ShadowAdvertisingIdClient {
    @Implementation fun start() {}
    @Implementation fun getInfo() = AdvertisingIdClient.Info("ad-id-7", false)
}

/**
 * Stands in for the device's radios: Robolectric's ConnectivityManager brings no network up by itself,
 * so this brings one of the given transport up for the registered callbacks that `wants` (test only).
 */
fun bringUpNetwork(context: Context, transport: Int, wants: (ConnectivityManager.NetworkCallback) -> Boolean): Network {
    val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
    val network = ShadowNetwork.newInstance(100 + transport)
    val capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) }
    connectivity.setNetworkCapabilities(network, capabilities)
    connectivity.networkCallbacks.toList().filter(wants).forEach { it.onAvailable(network) }
    return network
}

/** A GPS fix at the given place; mock when it comes from a mock provider. */
fun fix(latitude: Double, longitude: Double, mock: Boolean) = Location(LocationManager.GPS_PROVIDER).apply {
    this.latitude = latitude
    this.longitude = longitude
    accuracy = 5f
    isMock = mock
}

/** Runs the main looper until what() answers, for up to 5 s. */
fun <T : Any> await(what: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        what()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("nothing came")
}

/** What the SDK handed to a host's callbacks, in order. */
class Calls : DataCallback, AuthCallback, RealTimeDataCallback {
    val list = CopyOnWriteArrayList<Any>()
    override fun onResult(response: SubmitResponse) { list += response }
    override fun onError(errorResponse: ErrorResponse) { list += errorResponse }
    override fun onResult(status: AuthenticationStatus) { list += status }
    override fun onChange(data: RealTimeDatHolder) { list += data.toString() }
    override fun onVPNStatusChange(isVPN: Boolean) { list += "vpn=$isVPN" }
    override fun onMockGpsStatusChange(isMockGps: Boolean) { list += "mockGps=$isMockGps" }
    override fun onDebuggerStatusChange(isDebugger: Boolean) { list += "debugger=$isDebugger" }
}
