/*
 * Holds the system services used by real-time monitoring, plus the VPN callback, location listener
 * and job that monitoring creates. startMonitor hands this instance to MonitorStarter, which fills
 * those three fields. stopMonitoring cancels the job through JobAwaiter and then clears it.
 */
package com.renvelia.devicefingerprint

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import com.renvelia.devicefingerprint.models.devicedataholder.RealTimeDatHolder
import kotlinx.coroutines.Job

internal class DeviceMonitor(val context: Context) {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var vpnCallback: VpnNetworkCallback? = null
    var locationListener: GpsLocationListener? = null
    var monitorJob: Job? = null

    /** Starts the VPN, location and debugger monitors, reporting to api; onChange gets the holder. */
    fun startMonitor(api: BureauAPI, onChange: (RealTimeDatHolder) -> Unit) {
        MonitorStarter(this, RealTimeListener(api, onChange)).start()
    }

    /** Ends the debugger monitor's job; BureauAPI removes the listeners. */
    suspend fun stopMonitoring() {
        JobAwaiter(this).await()
        monitorJob = null
    }

    fun isLocationEnabled(): Boolean {
        val locationCheck = LocationEnabledCheck(this, 24)
        // If the check throws, location counts as disabled, so MonitorStarter does not request
        // location updates.
        return try {
            locationCheck.invoke()
        } catch (e: Exception) {
            false
        }
    }
}
