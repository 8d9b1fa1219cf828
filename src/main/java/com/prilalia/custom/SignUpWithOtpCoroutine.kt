/*
 * Sends fieldMap and requestBody to signUpUserWithOtp from a suspending run, which must be called
 * inside a coroutine, then launches SignUpResponseCoroutine on apiContext.scope with the reply.
 * That class passes a reply that has otp_reference to callback.onResponse and otherwise passes its
 * error to callback.onError, using this object's public callback. Request failures go to
 * handleError, which maps exception types and HTTP error bodies to an ApiError.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import com.prilalia.custom.models.input.RequestBody
import com.prilalia.custom.models.input.ResponseBody
import java.io.IOException
import java.net.UnknownHostException
import java.util.LinkedHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Signs up with OTP using fieldMap and requestBody, then passes the reply to
 * SignUpResponseCoroutine; failures go to callback.onError.
 */
class SignUpWithOtpCoroutine(
    private val apiContext: SdkState,
    private val fieldMap: LinkedHashMap<String, String>,
    private val requestBody: RequestBody,
    val callback: OtpRequestCallback
) {
    suspend fun run() {
        val response: ResponseBody?
        try {
            // A null apiContext.api gives a null response, which SignUpResponseCoroutine ignores
            // without any callback.
            response = apiContext.api?.signUpUserWithOtp(fieldMap, requestBody)
            // launch returns at once, so run finishes before SignUpResponseCoroutine reports
            // anything, and that class's exceptions fall outside this try.
            apiContext.scope.launch {
                SignUpResponseCoroutine(this@SignUpWithOtpCoroutine, response).run()
            }
        } catch (e: Throwable) {
            // Rethrown first so that cancellation still propagates instead of becoming a
            // user-facing error.
            if (e is CancellationException) throw e
            handleError(e)
        }
    }

    private fun handleError(e: Throwable) {
        // Order matters: UnknownHostException extends IOException, so it must be matched before
        // the general IOException branch.
        when (e) {
            is NetworkErrorException -> {
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is ClassCastException -> {
                // A ClassCastException is shown as no network.
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is UnknownHostException -> {
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is IOException -> {
                // Displays the exception's message as it is, which may be null.
                callback.onError(ApiError().apply { displayMessage = e.message })
            }
            is HttpException -> {
                // The status becomes text, so 500 becomes "500" for the string matches below.
                val code: String = e.code().toString()
                val responseBody: okhttp3.ResponseBody? = e.response()!!.errorBody()
                if (responseBody != null) {
                    try {
                        // Here the error body is okhttp3.ResponseBody, not the imported
                        // ResponseBody model; string() reads it, and anything that is not a JSON
                        // object throws JSONException.
                        val jObjError: JSONObject = JSONObject(responseBody.string())
                        // Client and server errors may carry a plain "message" instead of errorCode/errorMessage
                        when (code) {
                            "400", "401", "403" -> {
                                if(jObjError.has("message")){
                                    callback.onError(ApiError(code, jObjError.get("message") as? String, jObjError.get("message") as? String, 0))
                                }else{
                                    callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.get("errorMessage") as? String, jObjError.get("errorMessage") as? String, 0))
                                }
                            }
                            "500", "502", "504" -> {
                                if(jObjError.has("message")){
                                    // A 504 with {"message":"Timeout"} gives ApiError("504",
                                    // "Timeout", "Timeout", 0).
                                    callback.onError(ApiError(code, jObjError.get("message") as? String, jObjError.get("message") as? String, 0))
                                }else{
                                    // A body lacking errorCode or errorMessage makes get throw
                                    // JSONException, which lands in the generic retry message.
                                    callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.get("errorMessage") as? String, jObjError.get("errorMessage") as? String, 0))
                                }
                            }
                            else -> {
                                // Codes outside the two lists, such as 409, use the full JSON text
                                // as the second argument and errorMessage as the third.
                                callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.toString(), jObjError.get("errorMessage") as? String, 0))
                            }
                        }
                    } catch (err: JSONException) {
                        callback.onError(ApiError().apply { displayMessage = "We are experiencing some difficulties at the moment. Please retry after sometime." })
                    }
                } else {
                    // With no error body, the status text and HttpException.message() are all that
                    // is reported.
                    callback.onError(ApiError(code, null, e.message(), 0))
                }
            }
            else -> {
                callback.onError(ApiError().apply { displayMessage = "We are experiencing some difficulties at the moment. Please retry after sometime." })
            }
        }
    }

}
