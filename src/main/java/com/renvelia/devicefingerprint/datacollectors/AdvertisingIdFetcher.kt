package com.renvelia.devicefingerprint.datacollectors

import android.util.Log

/** The device's advertising id; empty when Play services can't give one. Blocks while it asks. */
internal fun AdvertisingIdFetcher(source: AdvertisingIdSource): String = try {
    source.client.start()
    source.client.info?.id.orEmpty()
} catch (e: Exception) {
    Log.w("DeviceService", "No advertising id for ${source.context.packageName}: $e")
    ""
}
