/*
 * Cancels the monitor's job and suspends until it ends, if a job is set.
 */
package com.renvelia.devicefingerprint

import kotlinx.coroutines.cancelAndJoin

internal class JobAwaiter(private val monitor: DeviceMonitor) {
    suspend fun await() {
        monitor.monitorJob?.cancelAndJoin()
    }
}
