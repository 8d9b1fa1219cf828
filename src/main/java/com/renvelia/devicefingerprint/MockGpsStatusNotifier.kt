/*
 * Passes a mock-GPS status to the BureauAPI real-time callback, and does nothing when no callback
 * is set.
 */
package com.renvelia.devicefingerprint

internal class MockGpsStatusNotifier(
    private val api: BureauAPI,
    private val mockGpsStatus: Boolean
) {

    fun dispatch() {

        val realTimeCallback = api.realTimeDataCallback

        if (realTimeCallback != null) {
            realTimeCallback.onMockGpsStatusChange(mockGpsStatus)
        }
    }
}
