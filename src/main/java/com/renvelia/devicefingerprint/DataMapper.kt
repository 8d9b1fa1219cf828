package com.renvelia.devicefingerprint

import android.content.Context
import com.renvelia.devicefingerprint.datacollectors.LocationInfoProvider
import com.renvelia.devicefingerprint.models.devicedataholder.DeviceDataHolder

/** What one collection gathers: the permission state, the location provider it used and the holder it fills. */
internal class DataMapper(val context: Context) {
    var hasLocationPermission = false
    var locationInfoProvider: LocationInfoProvider? = null
    val deviceDataHolder = DeviceDataHolder()
}
