/*
 * Reports a failed session to the DataCallback. It first resets the API's session-started flag,
 * then calls onError, using "Error" when no message is given.
 */
package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.models.ErrorResponse
import com.renvelia.devicefingerprint.tools.DataCallback

internal class ErrorNotifier(
    private val api: BureauAPI,
    private val callback: DataCallback,
    private val errorMessage: String?,
    private val sessionId: String?
) {

    fun dispatch() {

        api.isStartSessionCalled = false
        val errorResponse = ErrorResponse(errorMessage ?: "Error", sessionId)

        callback.onError(errorResponse)
    }
}
