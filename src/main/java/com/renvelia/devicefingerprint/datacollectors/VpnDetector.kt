package com.renvelia.devicefingerprint.datacollectors

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the active network runs through a VPN (kind 1, the only one used). */
internal class VpnDetector(private val connectivityManager: ConnectivityManager, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun invoke(): Boolean = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
}
