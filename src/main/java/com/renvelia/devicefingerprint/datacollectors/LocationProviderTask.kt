package com.renvelia.devicefingerprint.datacollectors

import android.annotation.SuppressLint
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * The provider's steps by kind: 0 and 1 take the last known GPS, then network, location when none
 * was read yet; 2 gives the read location's accuracy; 3 whether location is switched on.
 */
internal class LocationProviderTask(private val provider: LocationInfoProvider, private val kind: Int) {
    @SuppressLint("MissingPermission") // BureauAPI runs 0 and 1 only with the location permissions
    fun invoke(): Any = when (kind) {
        0, 1 -> {
            val source = if (kind == 0) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
            if (provider.location == null) provider.location = provider.locationManager.getLastKnownLocation(source)
            Unit
        }
        2 -> provider.location?.accuracy ?: 0f
        else -> LocationManagerCompat.isLocationEnabled(provider.locationManager)
    }
}
