package com.renvelia.devicefingerprint.datacollectors

import android.location.Location

/** Keeps a listener's fix as the current latitude and longitude (kind 0, the only one used). */
internal class LocationTask(private val location: Location?, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun invoke() {
        val fix = location ?: return
        LocationInfoProvider.fixLatitude = fix.latitude.toString()
        LocationInfoProvider.fixLongitude = fix.longitude.toString()
    }
}
