/*
 * Turns the reply that SendOtpCoroutine hands over into one outcome for the parent's callback. A
 * status of exactly "SUCCESS" builds AuthSessionParams from authSessionParameters for the
 * listener, cast to AuthSessionCallback, and a null reply triggers nothing.
 */
package com.prilalia.custom

import com.prilalia.custom.models.output.AccountVerficationData
import com.lanlaria.lanlaria_sdk.interfaces.AuthSessionCallback
import com.lanlaria.lanlaria_sdk.models.output.AuthSessionParams

class AccountVerificationCoroutine(val parent: SendOtpCoroutine, private val verificationData: AccountVerficationData?) {
    fun run() {
        verificationData?.let {
            if (it.status == "SUCCESS") {
                val authSess = it.authSessionParameters
                val callback = parent.callback.listener as AuthSessionCallback
                try {
                    val authParams = AuthSessionParams().apply {
                        authType = authSess.authType
                        refNumber = authSess.refNumber
                    }

                    callback.onAuthSession(authParams)
                } catch (e: Exception) {
                    // Any exception while copying authType and refNumber, or inside onAuthSession
                    // itself, reaches the same listener as a fixed "500" error.
                    callback.onError(ApiError("500", "Something went wrong", "Try again", 1))
                }
            } else {
                // A non-"SUCCESS" status goes to parent.callback.onError, not to the
                // AuthSessionCallback.
                parent.callback.onError(ApiError("BANK_NOT_AVAILABLE_ERROR", "Failure", "Bank not available", 0))
            }
        }
    }
}
