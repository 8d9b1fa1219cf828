package com.renvelia.devicefingerprint

import android.net.ConnectivityManager
import android.net.Network

/** Reports a VPN network coming up or going away to the real-time listener (kind 3, the only one used). */
internal class VpnNetworkCallback(private val listener: RealTimeListener, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) = listener.onVpnStatus(true)
    override fun onLost(network: Network) = listener.onVpnStatus(false)
}
