package com.prilalia.custom

import android.os.Parcel
import android.util.Log
import com.android.commonsdk.PirimidWrapper
import com.prilalia.custom.models.output.LoginOtpResponse
import com.lanlaria.lanlaria_sdk.LanlariaUserStatus

/**
 * A non-null response stores its sessionId in the state and completes login through the handler in callback.handler. A
 * null response reports INVALID_OTP through callback.onError.
 */
fun loginSuccess(
    sessionState: SdkState,
    callback: LoginCallback,
    response:LoginOtpResponse?,
) {
    response?.let {
        // toString() turns a null sessionId into the text "null", not null.
        sessionState.sessionId = response.sessionId.toString()
        Log.v("Onemoney", "Session ID :: [hidden]")
        callback.handler.let { loginHandler ->
            // Copies the response into the Lanlaria SDK's model through a parcel
            val parcel = Parcel.obtain()
            try {
                response.writeToParcel(parcel, 0)
                parcel.setDataPosition(0)
                com.lanlaria.lanlaria_sdk.models.output.LoginOtpResponse.CREATOR.createFromParcel(
                        parcel
                    )
                PirimidWrapper.instance!!
                LanlariaUserStatus.update("USER_LOGGEDIN")
                loginHandler.activity.apply {
                    analyticsApiManager?.let {
                        ScreenAnalytics.logEvent("action", "otp_verified", it, "RLending_BankStatementFirstOtpScreen")
                    }
                    // runOnUiThread keeps onLoginVerified on the main thread whatever thread the
                    // launching scope uses.
                    runOnUiThread {
                        onLoginVerified()
                    }
                }

            } catch (e: Exception) {
                // Any exception here is reported as a 500 with flag 1 through the handler's a, not
                // through callback.onError.
                loginHandler.onError(
                    ApiError(
                        code = "500",
                        status = "Something went wrong",
                        description = "Try again",
                        1
                    )
                )
            } finally {
                parcel.recycle()
            }
        }
    } ?: callback.onError(
        ApiError(
            code = "INVALID_OTP ",
            status = "Failure",
            description = "Invalid OTP",
            0
        )
    )
}
