package com.inmobi.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

import java.util.ArrayList

class WifiScanReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val wifiManager = WifiState.context?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        WifiState.onScanResultsReceived()
        val newWifiList = wifiManager.scanResults
        // Get the enabledWifiMask
        val enabledWifiMask = SdkConfig.current().wifiFlag
        // check for "_nomap" SSIDs only when 2nd bit is off
        var checkForNomap = true
        // With bit value 2 set, "_nomap" networks are kept. With it cleared, SSIDs ending in
        // "_nomap" are dropped.
        if (enabledWifiMask and 2 == 2) {
            checkForNomap = false
        }
        var listLength = 0
        val transformedWifis = ArrayList<WifiScanInfo?>()
        if (null != newWifiList) {
            listLength = newWifiList.size
            for (j in 0 until listLength) {
                val ssid = newWifiList[j].SSID
                if (checkForNomap && null != ssid && ssid.endsWith("_nomap")) {
                    continue
                }
                val scanInfo = WifiScanInfo()

                // Only the BSSID is recorded, passed through MacAddressUtils.encode.
                val bssid = newWifiList[j].BSSID

                scanInfo.macAddress = MacAddressUtils.encode(bssid)
                transformedWifis.add(scanInfo)
            }
        }
        // The previous list is replaced, not merged, so null scan results publish an empty list.
        WifiState.scanInfos = transformedWifis
    }
}
