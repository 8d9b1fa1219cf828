package com.inmobi.media

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.core.content.ContextCompat

/** The latest Wi-Fi scan: [startScan] asks for one, [WifiScanReceiver] fills [scanInfos]. */
object WifiState {
    var context: Context? = null
    @Volatile
    var scanInfos: List<WifiScanInfo?> = emptyList()
    private var receiver: WifiScanReceiver? = null

    fun startScan(context: Context) {
        val app = context.applicationContext
        this.context = app
        if (receiver == null) {
            val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            receiver = WifiScanReceiver().also {
                ContextCompat.registerReceiver(app, it, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
            }
        }
        @Suppress("DEPRECATION")
        (app.getSystemService(Context.WIFI_SERVICE) as WifiManager).startScan()
    }

    /** The scan asked for has answered: stop listening. */
    fun onScanResultsReceived() {
        receiver?.let { context?.unregisterReceiver(it) }
        receiver = null
    }
}
