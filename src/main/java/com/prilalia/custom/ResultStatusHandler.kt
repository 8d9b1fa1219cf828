/*
 * Reports a non-null result to the callback as true only when its status is exactly "SUCCESS".
 */
package com.prilalia.custom

import com.prilalia.custom.models.output.Result

class ResultStatusHandler(
    private val handler: ApproveConsentHandler,
    private val result: Result?
) {

    fun handle() {
        if (result != null) {
            handler.callback.onResult( result.status == "SUCCESS")
        }
    }
}
