package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * One location reading: b the context, c its LocationManager, d the listener asked for updates,
 * e the location read (the listener's fix, else the last known one). g and h hold the latitude
 * and longitude of the latest fix the listener had, which take priority as the current location.
 */
internal class LocationInfoProvider(val b: Context, @Suppress("UNUSED_PARAMETER") kind: Int) {
    val c = b.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    var d: MyLocationListener? = null
    var e: Location? = null

    class Reading(val latitude: String, val longitude: String, val accuracy: Float, val isMocked: Boolean)

    fun f(): Reading {
        val location = e ?: return Reading("", "", 0f, false)
        return Reading(
            location.latitude.toString(), location.longitude.toString(), location.accuracy,
            LastLocationCollector(location, 1).invoke()
        )
    }

    companion object {
        var g = ""
        var h = ""
    }
}
