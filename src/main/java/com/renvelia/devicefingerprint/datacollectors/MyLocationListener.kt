package com.renvelia.devicefingerprint.datacollectors

import android.location.Location
import android.location.LocationListener

/** Keeps the latest fix of a location update request. */
internal class MyLocationListener : LocationListener {
    var latitude = ""
    var longitude = ""
    var location: Location? = null

    override fun onLocationChanged(location: Location) {
        this.location = location
        latitude = location.latitude.toString()
        longitude = location.longitude.toString()
    }
}
