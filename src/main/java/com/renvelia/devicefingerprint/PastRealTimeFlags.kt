package com.renvelia.devicefingerprint

import android.content.Context

/** Remembers that a risk (VPN, mock GPS, debugger) was seen; submit sends these flags as past data. */
internal object PastRealTimeFlags {
    fun markSeen(context: Context, key: String) {
        context.getSharedPreferences("BUREAU_DEVICE_INTELLIGENCE_REAL_TIME_DATA", Context.MODE_PRIVATE)
            .edit().putBoolean(key, true).apply()
    }
}
