/*
 * Reports an OTP check result to ResultCallback: a status of exactly "SUCCESS" gives
 * onResult(true), any other status gives an INVALID_OTP error, and a null result gives nothing.
 */
package com.prilalia.custom

import com.prilalia.custom.models.output.Result

class OtpVerificationCoroutine(private val callback: ResultCallback, private val result: Result?) {
    fun run() {
        result?.let {
            if (it.status == "SUCCESS") {
                callback.onResult(true)
            } else {
                callback.onError(ApiError("INVALID_OTP", "Failure", "Invalid OTP", 0))
            }
        }
    }
}
