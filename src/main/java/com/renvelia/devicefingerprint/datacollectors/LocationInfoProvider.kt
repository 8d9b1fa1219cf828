package com.renvelia.devicefingerprint.datacollectors

import android.content.Context
import android.location.Location
import android.location.LocationManager

/**
 * One location reading: the context, its LocationManager, the listener asked for updates and the
 * location read (the listener's fix, else the last known one). fixLatitude and fixLongitude hold
 * the latitude and longitude of the latest fix the listener had, which take priority as the current
 * location.
 */
internal class LocationInfoProvider(val context: Context, @Suppress("UNUSED_PARAMETER") kind: Int) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    var listener: MyLocationListener? = null
    var location: Location? = null

    class Reading(val latitude: String, val longitude: String, val accuracy: Float, val isMocked: Boolean)

    fun read(): Reading {
        val location = this.location ?: return Reading("", "", 0f, false)
        return Reading(
            location.latitude.toString(), location.longitude.toString(), location.accuracy,
            LastLocationCollector(location, 1).invoke()
        )
    }

    companion object {
        var fixLatitude = ""
        var fixLongitude = ""
    }
}
