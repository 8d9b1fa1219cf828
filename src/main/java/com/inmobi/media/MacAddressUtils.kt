package com.inmobi.media

object MacAddressUtils {
    private val MAC = Regex("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}")

    /** Encodes a MAC address such as "00:00:00:00:01:02" as the decimal value of its 48 bits ("258"); null if it is none. */
    fun encode(mac: String?): String? {
        if (mac == null || !MAC.matches(mac)) return null
        return mac.filter { it != ':' && it != '-' }.toLong(16).toString()
    }
}
