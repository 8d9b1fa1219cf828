/*
 * Sends the login OTP request and maps any failure of it to an ApiError for a LoginCallback.
 * verifyLoginOtp builds headers and a RequestBody from the phone number, reference and code,
 * awaits verifyOtpToLoginUser, and launches loginSuccess with the result on sessionState.scope.
 * Throwables from the request go to handleError, which chooses a message by exception type and
 * hands HTTP errors to handleHttpError to read the JSON error body.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import android.util.Log
import com.cyritra.app.feature_lending_common.shared.domain.usecase.impl.HeaderBuilder
import com.prilalia.custom.models.input.RequestBody
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Builds the headers and body, calls the login OTP endpoint, and passes the result to loginSuccess
 * on the state's scope. Header building runs outside the try, so a failure there reaches the
 * caller rather than callback.onError.
 */
suspend fun verifyLoginOtp(
    sessionState: SdkState,
    phoneNumber: String,
    otpReference: String,
    otp: String,
    callback: LoginCallback
) {
    val requestHeader = HeaderBuilder.buildHeaders(
        sessionState.clientId,
        sessionState.clientSecret,
        sessionState.organisationId,
        sessionState.activity
    )
    // otpReference is sent as otp_reference and otp as code.
    val requestBody = RequestBody().also { body ->
        body.phone_number = phoneNumber
        body.otp_reference = otpReference
        body.code = otp
    }

    try {

        // If the api is null, loginResponse is null, and loginSuccess reports it as an invalid OTP.
        val loginResponse = sessionState.api?.verifyOtpToLoginUser(requestHeader, requestBody)
        // loginSuccess runs in its own coroutine on the state's scope, so exceptions thrown there
        // are not caught by this try.
        sessionState.scope.launch {
            loginSuccess(sessionState, callback,loginResponse)
        }


    } catch (e: Throwable) {
        // Cancellation of the calling coroutine is rethrown so that it keeps propagating and is
        // not reported through callback.onError.
        if (e is CancellationException) throw e

        e.handleError(callback)
    }
}

private fun Throwable.handleError(callback: LoginCallback) {
    // A ClassCastException gets the same network message as the two network exceptions;
    // UnknownHostException must stay ahead of the IOException branch because it is an IOException.
    when (this) {
        is NetworkErrorException, is ClassCastException, is UnknownHostException -> {
            callback.onError(
                ApiError().apply {
                    this.message = "No Network Connection"
                }
            )
        }
        is IOException -> callback.onError(ApiError().apply { this.message = this@handleError.message })
        is HttpException -> handleHttpError(this, callback)
        else -> callback.onError(
            ApiError().apply {
                this.message =
                    "We are experiencing some difficulties at the moment. Please retry after sometime."
            })
    }
}

private fun handleHttpError(httpException: HttpException, callback: LoginCallback) {
    val statusCode = httpException.code().toString()
    val errorBody = httpException.response()!!.errorBody()
    if (errorBody != null) {
        try {
            val jObjError = JSONObject(errorBody.string())
            // Logs the whole parsed error body at error level for every status code, before any
            // branch is chosen.
            Log.e("IoException", "Exception Error " + jObjError)
            // For 400, 401, 403, 500, 502 and 504, a top-level message key supplies status and
            // description, with the HTTP code as the code; otherwise errorCode and errorMessage
            // are read, and a missing one throws JSONException, which ends in the generic retry
            // message.
            if (statusCode == "400" || statusCode == "401" || statusCode == "403" || statusCode == "500" || statusCode == "502" || statusCode == "504") {
                if (jObjError.has("message")) {
                    callback.onError(
                        ApiError(
                            code = statusCode,
                            status = jObjError["message"] as? String,
                            description = jObjError["message"] as? String,
                            0
                        )
                    )
                } else {
                    callback.onError(
                        ApiError(
                            code = jObjError["errorCode"] as? String,
                            status = jObjError["errorMessage"] as? String,
                            description = jObjError["errorMessage"] as? String,
                            0
                        )
                    )
                }
            } else {
                // Codes outside that set, e.g. 422 with
                // {"errorCode":"OTP1","errorMessage":"Wrong"}, report code "OTP1", the full JSON
                // text as status and "Wrong" as description.
                callback.onError(
                    ApiError(
                        code = jObjError["errorCode"] as? String,
                        status = jObjError.toString(),
                        description = jObjError["errorMessage"] as? String,
                        0
                    )
                )
            }
        } catch (e: JSONException) {
            callback.onError(ApiError().apply {
                this.message =
                    "We are experiencing some difficulties at the moment. Please retry after sometime."
            })
        }
    } else {
        callback.onError(
            ApiError(
                code = statusCode,
                status = null,
                description = httpException.message(),
                0
            )
        )
    }
}
