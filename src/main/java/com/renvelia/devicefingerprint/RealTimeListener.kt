package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.models.devicedataholder.RealTimeDatHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * BureauAPI's real-time listener, as DeviceMonitor.startMonitor hands it to the monitors: api is the
 * BureauAPI whose holder and callback they update; onVpnStatus reports the VPN state and passes the
 * holder on.
 */
internal class RealTimeListener(val api: BureauAPI, private val onChange: (RealTimeDatHolder) -> Unit) {
    fun onVpnStatus(isVpn: Boolean) {
        api.realTimeDataHolder?.setVPNStatus_(isVpn)
        if (isVpn) {
            PastRealTimeFlags.markSeen(api.context, "isPastVPNData")
        }
        CoroutineScope(Dispatchers.Main).launch {
            VpnStatusNotifier(api, isVpn).dispatch()
            api.realTimeDataHolder?.let(onChange)
        }
    }
}
