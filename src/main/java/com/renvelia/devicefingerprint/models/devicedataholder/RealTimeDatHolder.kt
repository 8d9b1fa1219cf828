package com.renvelia.devicefingerprint.models.devicedataholder

import androidx.annotation.Keep

/** The real-time monitor's latest view of the risks it watches, handed to RealTimeDataCallback.onChange. */
@Keep
class RealTimeDatHolder {
    var isVPN = false
        private set
    var isMockGPS = false
        private set
    var isDebugger = false
        private set

    fun setVPNStatus_(value: Boolean) { isVPN = value }
    fun setMockGPSStatus_(value: Boolean) { isMockGPS = value }
    fun setDebuggerStatus_(value: Boolean) { isDebugger = value }

    override fun toString() = "RealTimeData(vpn=$isVPN, mockGps=$isMockGPS, debugger=$isDebugger)"
}
