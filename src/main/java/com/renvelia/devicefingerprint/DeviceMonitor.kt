package com.renvelia.devicefingerprint

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import androidx.room.n
import androidx.work.impl.constraints.trackers.h
import kotlinx.coroutines.Job

/**
 * Both system services are looked up at construction, so the context must already be able to
 * provide them.
 */
internal class DeviceMonitor(val context: Context) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var vpnCallback: h? = null
    var locationListener: GpsLocationListener? = null
    var monitorJob: Job? = null

    fun isLocationEnabled(): Boolean {
        val locationCheck = n(this, 24)
        // Any exception reads as location disabled, which also stops MonitorStarter from
        // requesting updates.
        return (try {
            locationCheck.invoke()
        } catch (e: Exception) {
            false
        }) as Boolean
    }
}
