package com.renvelia.devicefingerprint.tools

import androidx.annotation.Keep
import com.renvelia.devicefingerprint.models.devicedataholder.RealTimeDatHolder

/** The host's callback for BureauAPI.setRealtimeCallback. */
@Keep
interface RealTimeDataCallback {
    fun onChange(data: RealTimeDatHolder)
    fun onVPNStatusChange(isVPN: Boolean)
    fun onMockGpsStatusChange(isMockGps: Boolean)
    fun onDebuggerStatusChange(isDebugger: Boolean)
}
