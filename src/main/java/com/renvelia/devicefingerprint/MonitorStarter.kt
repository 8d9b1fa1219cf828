/*
 * Starts the VPN, location and debugger monitors, in that order. Each one sits in its own try
 * block that logs any Throwable, so one failed setup does not stop the others. The handles it
 * creates are stored on the DeviceMonitor so they can be ended later.
 */
package com.renvelia.devicefingerprint

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.core.content.ContextCompat
import com.renvelia.devicefingerprint.datacollectors.VpnDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MonitorStarter(
    private val monitor: DeviceMonitor,
    private val listener: RealTimeListener
) {
    @Suppress("DEPRECATION")
    fun start() {
        val context = monitor.context
        // VPN monitor
        try {
            val vpnCallback = VpnNetworkCallback(listener, 3)
            monitor.vpnCallback = vpnCallback
            // Matches VPN-transport networks. NOT_VPN is removed because requests include that
            // capability by default, which would exclude every VPN.
            val request = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                .build()
            monitor.connectivityManager.registerNetworkCallback(
                request, vpnCallback
            )
            val vpnDetector = VpnDetector(
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, 1
            )
            // Reads the current VPN state once for the listener; a check that throws counts as no
            // VPN.
            val current = try {
                vpnDetector.invoke()
            } catch (e: Exception) {
                false
            }
            listener.onVpnStatus(current)
        } catch (e: Throwable) {
            Log.w("DeviceService", "Failed to monitor VPN ${e}")
        }

        // Location monitor
        try {
            monitor.locationListener = GpsLocationListener(listener, monitor)

            // The listener is always created, but it is registered only when location is on and
            // both fine and coarse permissions are granted.
            if (monitor.isLocationEnabled() && ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    context, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // GPS updates with a minimum interval of 2,000 ms and a minimum distance of 10 m.
                monitor.locationListener?.let { listener ->
                    monitor.locationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 2_000L, 10f, listener
                    )
                }
            }
        } catch (e: Throwable) {
            Log.w("DeviceService", "Failed to monitor location ${e}")
        }

        // Debugger monitor
        try {
            // Runs on Dispatchers.Default because DebuggerMonitor.start blocks in
            // Debug.waitForDebugger; the job is kept for stopMonitoring.
            monitor.monitorJob = CoroutineScope(Dispatchers.Default).launch {
                DebuggerMonitor(listener).start()
            }
        } catch (e: Throwable) {
            Log.w("DeviceService", "Failed to monitor debugger ${e}")
        }
    }
}
