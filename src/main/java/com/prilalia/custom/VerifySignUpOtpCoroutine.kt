/*
 * Sends the sign-up OTP request and turns any failure of it into an ApiError for an
 * OtpRequestCallback. verifySignUpOtp builds the headers inside its try, awaits
 * verifyOtpToSignUpUser, and launches signUpResult with the response on sessionState.scope.
 * Throwables go to handleError, which picks a message by exception type and sends HTTP errors to
 * handleHttpError, where the JSON error body and the status code decide the ApiError fields.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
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
 * Builds headers from the client id, secret, organisation id and activity, calls the sign-up OTP endpoint, and passes the response to
 * signUpResult on the state's scope. Any throwable, including a failed cast, is reported through
 * callback.onError; only a cancellation is rethrown.
 */
suspend fun verifySignUpOtp(
    sessionState: SdkState,
    requestBody: RequestBody,
    callback: OtpRequestCallback
) {
    try {
        // Headers are built before the API is checked for null
        val requestHeader = HeaderBuilder.buildHeaders(
            sessionState.clientId,
            sessionState.clientSecret,
            sessionState.organisationId,
            sessionState.activity
        )
        // If the api is null, signupRes is null, and signUpResult then calls neither onResponse nor onError.
        val signupRes = sessionState.api?.verifyOtpToSignUpUser(
            requestHeader,
            requestBody
        )

        // Because signUpResult runs as a separate coroutine on the state's scope, an exception it
        // throws bypasses this catch.
        sessionState.scope.launch {
            signUpResult(sessionState, callback, signupRes)
        }

    } catch (e: Throwable) {
        // Cancellation is rethrown rather than converted, so the caller's coroutine can stop
        // normally.
        if (e is CancellationException) throw e
        e.handleError(callback)
    }
}

private fun Throwable.handleError(callback: OtpRequestCallback) {
    // Matching is by type and in order: UnknownHostException comes before the IOException branch
    // it would otherwise fall into, and an IOException reports its own message, which may be null.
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

private fun handleHttpError(httpException: HttpException, callback: OtpRequestCallback) {
    val statusCode = httpException.code().toString()
    val errorBody = httpException.response()!!.errorBody()
    if (errorBody != null) {
        try {
            // errorBody.string() consumes the body; a body that is not a JSON object throws
            // JSONException, which the catch below handles.
            val jObjError = JSONObject(errorBody.string())
            // A 503 with {"message":"Busy"} skips this branch because 503 is not listed; the else
            // branch then needs errorCode, throws JSONException and ends in the generic retry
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
        // With no error body, the code is the HTTP status as text and the description is
        // retrofit's reason phrase, e.g. "401" and "Unauthorized".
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
