/*
 * Sends the link-account OTP request and maps any failure of it to an ApiError for a
 * ResultCallback. verifyLinkOtp launches OtpVerificationCoroutine with the result on
 * sessionState.scope; throwables from the request go to handleError, which picks a message by
 * exception type and passes HTTP errors to handleHttpError, which parses the error body as JSON.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import com.prilalia.custom.models.input.RequestBody
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Calls the link OTP endpoint with the session id, then hands the result to
 * OtpVerificationCoroutine on the state's scope. Any throwable, including a failed cast of a
 * session field, goes to callback.onError instead of propagating; only a cancellation is rethrown.
 */
suspend fun verifyLinkOtp(sessionState: SdkState,requestBody: RequestBody, callback: ResultCallback) {
    try {
        // If the api is null, res is null and is still passed on rather than reported as an error.
        val res= sessionState.api?.verifyOtpToLinkAccount(sessionState.sessionId as String,requestBody)
        // The result is handled in a separate coroutine on the state's scope, so anything thrown
        // there escapes this try and never reaches handleError.
        sessionState.scope.launch {
            OtpVerificationCoroutine(callback, res).run()
        }
    } catch (e: Throwable) {
        // Rethrowing lets cancellation of the calling coroutine keep propagating instead of being
        // shown as an error.
        if (e is CancellationException) throw e
        e.handleError(callback)
    }
}

private fun Throwable.handleError(callback: ResultCallback) {
    // UnknownHostException is an IOException, so it has to be matched before the IOException
    // branch to get the fixed network message; retrofit2's HttpException is not an IOException.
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

private fun handleHttpError(httpException: HttpException, callback: ResultCallback) {
    val statusCode = httpException.code().toString()
    val errorBody = httpException.response()!!.errorBody()
    if (errorBody != null) {
        try {
            // Reading the body and parsing it as a JSON object can throw JSONException, as can a
            // [] lookup of a missing key below; all of these end in the generic retry message.
            val jObjError = JSONObject(errorBody.string())
            // For these six codes a top-level message wins: 401 with {"message":"Expired"} gives
            // code "401", with status and description both "Expired".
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
                // Other codes, e.g. 404 with {"errorCode":"E1","errorMessage":"Bad"}, give code
                // "E1", the whole JSON text as status and "Bad" as description; a non-string value
                // becomes null through as? String.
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
