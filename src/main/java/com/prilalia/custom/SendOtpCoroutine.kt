/*
 * Requests an OTP from a suspending run, which must be called inside a coroutine, then launches
 * AccountVerificationCoroutine on apiContext.scope with the reply. That child reads this object's
 * callback through its parent reference, which is why callback is public. Failures of the request
 * go to handleError, which maps exception types and HTTP error bodies to an ApiError for
 * callback.onError.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import com.prilalia.custom.models.input.RequestBody
import com.prilalia.custom.models.output.AccountVerficationData
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Requests an OTP to link bulk accounts and passes the reply to AccountVerificationCoroutine;
 * failures go to callback.onError.
 */
class SendOtpCoroutine(
    private val apiContext: SdkState,
    private val requestBody: RequestBody,
    val callback: OtpRequestCallback
) {

    suspend fun run() {
        val verificationData: AccountVerficationData?
        try {
            // A null apiContext.api gives null verificationData, which AccountVerificationCoroutine
            // ignores without any callback.
            verificationData = apiContext.api?.sendOtpToLinkBulkAccounts(apiContext.sessionId as String, requestBody)
            // The launch returns immediately; AccountVerificationCoroutine runs later on
            // apiContext.scope, so exceptions thrown there are not caught by this try.
            apiContext.scope.launch {
                AccountVerificationCoroutine(this@SendOtpCoroutine, verificationData).run()
            }
        } catch (e: Throwable) {
            // CancellationException is rethrown so that cancelling the caller's coroutine is not
            // reported through callback.onError.
            if (e is CancellationException) throw e
            handleError(e)
        }
    }

    private fun handleError(e: Throwable) {
        // Branches are tried in order; UnknownHostException is a subclass of IOException and must
        // be checked first to keep its "No Network Connection" text.
        when (e) {
            is NetworkErrorException -> {
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is ClassCastException -> {
                // A ClassCastException is reported here as no network.
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is UnknownHostException -> {
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is IOException -> {
                callback.onError(ApiError().apply { displayMessage = e.message })
            }
            is HttpException -> {
                // The HTTP status becomes text, so 403 becomes "403" and matches the string cases
                // below.
                val code: String = e.code().toString()
                val responseBody: ResponseBody? = e.response()!!.errorBody()
                if (responseBody != null) {
                    try {
                        // Reads the body and parses it as a JSON object; a body that is not an
                        // object throws JSONException and ends in the generic retry message.
                        val jObjError: JSONObject = JSONObject(responseBody.string())
                        // Client and server errors may carry a plain "message" instead of errorCode/errorMessage
                        when (code) {
                            "400", "401", "403" -> {
                                if(jObjError.has("message")){
                                    // A 400 with {"message":"Bad input"} gives ApiError("400",
                                    // "Bad input", "Bad input", 0); a message that is not a string
                                    // becomes null through as? String.
                                    callback.onError(ApiError(code, jObjError.get("message") as? String, jObjError.get("message") as? String, 0))
                                }else{
                                    callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.get("errorMessage") as? String, jObjError.get("errorMessage") as? String, 0))
                                }
                            }
                            "500", "502", "504" -> {
                                if(jObjError.has("message")){
                                    callback.onError(ApiError(code, jObjError.get("message") as? String, jObjError.get("message") as? String, 0))
                                }else{
                                    // Without "message", both errorCode and errorMessage must
                                    // exist, because JSONObject.get throws JSONException for a
                                    // missing key.
                                    callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.get("errorMessage") as? String, jObjError.get("errorMessage") as? String, 0))
                                }
                            }
                            else -> {
                                callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.toString(), jObjError.get("errorMessage") as? String, 0))
                            }
                        }
                    } catch (err: JSONException) {
                        callback.onError(ApiError().apply { displayMessage = "We are experiencing some difficulties at the moment. Please retry after sometime." })
                    }
                } else {
                    // With no error body, only the status text and HttpException.message() go out.
                    callback.onError(ApiError(code, null, e.message(), 0))
                }
            }
            else -> {
                // Any other Throwable, such as an IllegalStateException, gets the generic retry
                // message.
                callback.onError(ApiError().apply { displayMessage = "We are experiencing some difficulties at the moment. Please retry after sometime." })
            }
        }
    }

}
