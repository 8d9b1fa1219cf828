package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.models.devicedataholder.RealTimeDatHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.renvelia.devicefingerprint.PastRealTimeFlags as flags

/**
 * BureauAPI's real-time listener, as DeviceMonitor.startMonitor hands it to the monitors: b is the
 * BureauAPI whose holder and callback they update; u reports the VPN state and passes the holder on.
 */
internal class RealTimeListener(val b: BureauAPI, private val onChange: (RealTimeDatHolder) -> Unit) {
    fun u(isVpn: Boolean) {
        b.realTimeDataHolder?.setVPNStatus_(isVpn)
        if (isVpn) {
            flags.o(b.context, "isPastVPNData")
        }
        CoroutineScope(Dispatchers.Main).launch {
            VpnStatusNotifier(b, isVpn).dispatch()
            b.realTimeDataHolder?.let(onChange)
        }
    }
}
