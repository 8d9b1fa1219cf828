/*
 * Passes a VPN status to the BureauAPI real-time callback, if one is set.
 */
package com.renvelia.devicefingerprint

internal class VpnStatusNotifier(
    private val api: BureauAPI,
    private val vpnStatus: Boolean
) {

    fun dispatch() {

        val realTimeCallback = api.realTimeDataCallback

        if (realTimeCallback != null) {
            realTimeCallback.onVPNStatusChange(vpnStatus)
        }
    }
}
