package com.inmobi.media

/** One network of a Wi-Fi scan, as collected by [WifiScanReceiver]. */
class WifiScanInfo {
    var macAddress: String? = null
}
