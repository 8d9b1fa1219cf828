/*
 * Sends a reject-consent request from a suspending run, which must be called inside a coroutine,
 * and hands the reply, even a null one, to BankStatusCheck on a new coroutine in apiContext.scope.
 * Failures of the request itself go through handleError, which maps the exception type, and for
 * HTTP errors the JSON error body, into an ApiError for callback.onError. Cancellation is passed
 * on untouched.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import com.prilalia.custom.models.input.RequestBody
import com.prilalia.custom.models.output.Result
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Calls the reject-consent endpoint and passes the result to BankStatusCheck; failures go to
 * callback.onError.
 */
class RejectConsentCoroutine(
    private val apiContext: SdkState,
    private val requestBody: RequestBody,
    val callback: ResultCallback
) {
    suspend fun run() {
        val result: Result?
        try {
            // A null apiContext.api gives a null result without any error, and that null is still
            // passed on.
            result = apiContext.api?.rejectConsentWithoutOTP(apiContext.sessionId as String, requestBody)
            // BankStatusCheck runs in a separate coroutine on apiContext.scope, so run() does
            // not wait for it and this catch does not see its exceptions.
            CoroutineScopeLauncher.launchIn(apiContext) {
                // This instance goes along with result, which may be null, and its callback stays
                // publicly reachable.
                BankStatusCheck(this@RejectConsentCoroutine, result).check()
            }
        } catch (e: Throwable) {
            // Catching Throwable would also catch cancellation, so CancellationException is
            // rethrown rather than turned into a user-facing error.
            if (e is CancellationException) throw e
            handleError(e)
        }
    }

    /**
     * when takes the first matching branch, and UnknownHostException is an IOException, so the
     * IOException branch must stay below it or unknown hosts would show the raw exception message.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is NetworkErrorException -> {
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is ClassCastException -> {
                // Also reached when apiContext.sessionId is not a String, since that cast runs
                // inside run's try.
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is UnknownHostException -> {
                callback.onError(ApiError().apply { displayMessage = "No Network Connection" })
            }
            is IOException -> {
                callback.onError(ApiError().apply { displayMessage = e.message })
            }
            is HttpException -> {
                val code: String = e.code().toString()
                val responseBody: ResponseBody? = e.response()!!.errorBody()
                if (responseBody != null) {
                    try {
                        // A body that is not a JSON object makes this throw JSONException, which
                        // ends in the generic retry message.
                        val jObjError: JSONObject = JSONObject(responseBody.string())
                        // Client and server errors may carry a plain "message" instead of errorCode/errorMessage
                        when (code) {
                            "400", "401", "403" -> {
                                if(jObjError.has("message")){
                                    callback.onError(ApiError(code, jObjError.get("message") as? String, jObjError.get("message") as? String, 0))
                                }else{
                                    // JSONObject.get throws JSONException if errorCode or
                                    // errorMessage is missing, so such a body also ends in the
                                    // generic message; as? String turns a non-string value into
                                    // null.
                                    callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.get("errorMessage") as? String, jObjError.get("errorMessage") as? String, 0))
                                }
                            }
                            "500", "502", "504" -> {
                                if(jObjError.has("message")){
                                    callback.onError(ApiError(code, jObjError.get("message") as? String, jObjError.get("message") as? String, 0))
                                }else{
                                    callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.get("errorMessage") as? String, jObjError.get("errorMessage") as? String, 0))
                                }
                            }
                            else -> {
                                // For other codes the whole JSON text is the second argument, so a
                                // 404 with {"errorCode":"E1","errorMessage":"Gone"} gives
                                // ApiError("E1", that JSON text, "Gone", 0).
                                callback.onError(ApiError(jObjError.get("errorCode") as? String, jObjError.toString(), jObjError.get("errorMessage") as? String, 0))
                            }
                        }
                    } catch (err: JSONException) {
                        callback.onError(ApiError().apply { displayMessage = "We are experiencing some difficulties at the moment. Please retry after sometime." })
                    }
                } else {
                    callback.onError(ApiError(code, null, e.message(), 0))
                }
            }
            else -> {
                callback.onError(ApiError().apply { displayMessage = "We are experiencing some difficulties at the moment. Please retry after sometime." })
            }
        }
    }

    private object CoroutineScopeLauncher {
        /**
         * Starts block on apiContext.scope and returns at once, so its work follows that scope's
         * lifetime rather than run's.
         */
        fun launchIn(apiContext: SdkState, block: suspend () -> Unit) {
            apiContext.scope.launch { block() }
        }
    }
}
