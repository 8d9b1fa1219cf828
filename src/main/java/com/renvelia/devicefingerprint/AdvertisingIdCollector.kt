package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.datacollectors.AdvertisingIdFetcher
import com.renvelia.devicefingerprint.models.devicedataholder.DeviceDataHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.renvelia.devicefingerprint.datacollectors.AdvertisingIdSource as c0

internal suspend fun AdvertisingIdCollector(
    deviceDataHolder: DeviceDataHolder,
    contextSource: ApplicationContextHolder
): DeviceDataHolder {
    // Get application context using contextSource var
    val context = contextSource.context.applicationContext
    val info = AdvertisingIdClient(context)
    val getInfo = c0(contextSource.context, info)

    // The fetch runs on Dispatchers.Default so it stays off the caller's thread. The holder passed
    // in is updated and returned, not copied.
    val advertisingId = withContext(Dispatchers.Default) { AdvertisingIdFetcher(getInfo) }

    // Set device advertising id in deviceDataHolder class
    deviceDataHolder.setAdvertisingID_(advertisingId)
    return deviceDataHolder
}
