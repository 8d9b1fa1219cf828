package com.renvelia.devicefingerprint

import androidx.core.location.LocationManagerCompat

/** Whether location is switched on for the monitor's LocationManager (kind 24, the only one used). */
internal class LocationEnabledCheck(private val monitor: DeviceMonitor, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun invoke(): Boolean = LocationManagerCompat.isLocationEnabled(monitor.locationManager)
}
