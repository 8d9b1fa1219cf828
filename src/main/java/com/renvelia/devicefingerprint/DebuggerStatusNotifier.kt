/*
 * Passes a debugger status to the BureauAPI real-time callback, and does nothing when no callback
 * is set.
 */
package com.renvelia.devicefingerprint

internal class DebuggerStatusNotifier(
    private val api: BureauAPI,
    private val debuggerStatus: Boolean
) {

    fun dispatch() {

        val realTimeCallback = api.realTimeDataCallback

        if (realTimeCallback != null) {
            realTimeCallback.onDebuggerStatusChange(debuggerStatus)
        }
    }
}
