package com.renvelia.devicefingerprint.datacollectors

import android.location.Location
import android.os.Build

/** Whether a location came from a mock provider (kind 1, the only one used). */
internal class LastLocationCollector(private val location: Location, @Suppress("UNUSED_PARAMETER") kind: Int) {
    @Suppress("DEPRECATION")
    fun invoke(): Boolean = if (Build.VERSION.SDK_INT >= 31) location.isMock else location.isFromMockProvider
}
