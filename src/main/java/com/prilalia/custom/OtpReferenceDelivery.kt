/*
 * Delivers the login result: for a non-null ResponseBody it reads otp_reference and gives it to
 * the OtpReferenceListener on the owner's callback, and an exception thrown while the listener
 * handles it is passed to that listener's own onError.
 */
package com.prilalia.custom

import com.prilalia.custom.models.input.ResponseBody
import com.lanlaria.lanlaria_sdk.interfaces.OtpReferenceListener

/**
 * Passes otp_reference from the login response to OtpReferenceListener. A null response is
 * reported as USER_NOT_FOUND through callback.onError.
 */
internal class OtpReferenceDelivery(private val owner: LoginUserFetcher, private val responseBody: ResponseBody?) {
    suspend fun deliver() {
            if (responseBody != null) {
                val otpReference = responseBody.otp_reference
                // The cast is outside the try, so a listener that is not an OtpReferenceListener
                // makes deliver throw.
                val listener = owner.callback.listener as OtpReferenceListener
                try {
                    listener.onOtpReferenceReceived(otpReference)
                } catch (ex: Exception){
                    // This goes to listener.onError rather than owner.callback.onError, and it
                    // passes 1 as the last argument where the other errors here pass 0.
                    listener.onError(ApiError("500","Something went wrong","Try again", 1))
                }
            } else {
                owner.callback.onError(
                    ApiError(
                        "USER_NOT_FOUND",
                        "Failure",
                        "User not found",
                        0
                    )
                )
            }
        }
    }
