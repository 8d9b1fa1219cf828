/*
 * Stores the device's advertising ID in a DeviceDataHolder. It builds an AdvertisingIdClient from
 * the application context and wraps it, with the context as given, in an AdvertisingIdSource. The
 * fetch then runs on Dispatchers.Default while the caller suspends. The same holder is returned,
 * now carrying the ID.
 */
package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.datacollectors.AdvertisingIdFetcher
import com.renvelia.devicefingerprint.models.devicedataholder.DeviceDataHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.renvelia.devicefingerprint.datacollectors.AdvertisingIdSource

internal suspend fun AdvertisingIdCollector(
    deviceDataHolder: DeviceDataHolder,
    contextSource: ApplicationContextHolder
): DeviceDataHolder {
    // Get application context using contextSource var
    val context = contextSource.context.applicationContext
    val client = AdvertisingIdClient(context)
    val source = AdvertisingIdSource(contextSource.context, client)

    val advertisingId = withContext(Dispatchers.Default) { AdvertisingIdFetcher(source) }

    // Set device advertising id in deviceDataHolder class
    deviceDataHolder.setAdvertisingID_(advertisingId)
    return deviceDataHolder
}
