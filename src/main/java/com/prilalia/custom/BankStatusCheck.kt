/*
 * Reports a bank status Result to owner.callback: a status of exactly "SUCCESS" (case-sensitive)
 * gives onResult(true), and any other status gives a BANK_NOT_AVAILABLE_ERROR ApiError.
 */
package com.prilalia.custom

import com.prilalia.custom.models.output.Result

class BankStatusCheck(private val owner: RejectConsentCoroutine, private val result: Result?) {
    suspend fun check() {
        // A null result reports nothing, so no callback method is called.
        if (result != null) {
            val isSuccess = result.status == "SUCCESS"

            if (isSuccess) {
                owner.callback.onResult(true)
            } else {
                owner.callback.onError(
                    ApiError(
                        "BANK_NOT_AVAILABLE_ERROR",
                        "Failure",
                        "Bank not available",
                        0
                    )
                )
            }
        }
    }

}
