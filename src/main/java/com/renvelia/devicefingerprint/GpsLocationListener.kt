/*
 * A LocationListener that checks each GPS fix for mocking. It stores the result in the API's
 * real-time holder and records a past sighting under "isPastMockGPSData" when the fix is mocked.
 * The status is then sent to the real-time callback on the main thread.
 */
package com.renvelia.devicefingerprint

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import com.renvelia.devicefingerprint.datacollectors.LastLocationCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GpsLocationListener(private val listener: RealTimeListener, private val monitor: DeviceMonitor) : LocationListener {


    override fun onLocationChanged(location: Location) {
        val mockCheck = LastLocationCollector(location, 1)
        // A check that throws counts as not mocked, so the update is still reported.
        val isMock = try {
            mockCheck.invoke()
        } catch (e: Exception) {
            false
        }
        val api = listener.api
        api.realTimeDataHolder?.setMockGPSStatus_(isMock)
        if (isMock) {
            PastRealTimeFlags.markSeen(api.context, "isPastMockGPSData")
        }
        CoroutineScope(Dispatchers.Main).launch { MockGpsStatusNotifier(api, isMock).dispatch() }
    }

    /**
     * Provider and status events are ignored; only location changes are handled.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}
}
