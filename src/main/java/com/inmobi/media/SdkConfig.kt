package com.inmobi.media

/** The SDK's settings in force. */
class SdkConfig {
    /** Wi-Fi collection flags: with bit value 2 set, networks whose SSID ends in "_nomap" are kept. */
    var wifiFlag = 0

    companion object {
        private val current = SdkConfig()

        @JvmStatic
        fun current() = current
    }
}
