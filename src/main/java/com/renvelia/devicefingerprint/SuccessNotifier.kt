/*
 * Reports a successful submit to the DataCallback. It resets the API's session-started flag before
 * passing a SubmitResponse of "Success" to onResult.
 */
package com.renvelia.devicefingerprint

import com.renvelia.devicefingerprint.models.SubmitResponse
import com.renvelia.devicefingerprint.tools.DataCallback

internal class SuccessNotifier(
    private val api: BureauAPI,
    private val callback: DataCallback
) {

    fun dispatch() {

        api.isStartSessionCalled = false
        val submitResponse = SubmitResponse("Success")

        callback.onResult(submitResponse)
    }
}
