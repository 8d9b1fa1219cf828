/*
 * Calls the VUA verification endpoint with caller-supplied headers and a request body, and routes
 * the outcome through a ResultCallback. verify suspends on the request and then launches a
 * ResponseHandler on the SdkState scope, handing it the response, which may be null. A throwable
 * from the request is turned by handleError into a single ApiError for onError, except
 * cancellation, which propagates. callback is public so ResponseHandler can reach this handler's
 * callback.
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
import retrofit2.Response

/**
 * The headers map is passed as-is to verifyVua along with the request body; apiHolder supplies api
 * and scope.
 */
class VerifyVuaHandler(
    private val apiHolder: SdkState,
    private val headers: HashMap<String,String>,
    private val request: RequestBody,
    val callback: ResultCallback
) {

    /**
     * Call from a coroutine; it finishes when the request completes and handling is launched,
     * which can be before any callback fires.
     */
    suspend fun verify() {
        try {
            // If apiHolder.api is null no request is made and ResponseHandler still runs with a null
            // response.
            val vuaResponse = apiHolder.api?.verifyVua(headers,request)
            // Because launch does not wait, only exceptions from verifyVua reach the catch; work
            // inside ResponseHandler is outside this try.
            apiHolder.scope.launch {
                ResponseHandler(this@VerifyVuaHandler, vuaResponse).handle()
            }
        } catch (throwable: Throwable) {
            // A cancelled coroutine must not be reported as a failure; without the rethrow it
            // would reach the else branch and the generic message.
            if (throwable is CancellationException) throw throwable
            handleError(throwable)
        }
    }

    /**
     * Passes exactly one ApiError to callback.onError per failure; the first matching type wins, so
     * branch order matters.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is NetworkErrorException -> {
                callback.onError(
                    ApiError().apply {
                        message = "No Network Connection"
                    }
                )
            }
            is ClassCastException -> {
                callback.onError(
                    ApiError().apply {
                        message = "No Network Connection"
                    }
                )
            }
            is UnknownHostException -> {
                callback.onError(
                    ApiError().apply {
                        message = "No Network Connection"
                    }
                )
            }
            is IOException -> {
                callback.onError(
                    ApiError().apply {
                        message = throwable.message
                    }
                )
            }
            is HttpException -> {
                // Converted to a string so it matches the quoted cases, for example 503 becomes
                // "503" and goes to the else case.
                val code = throwable.code().toString()
                val response: Response<*> = throwable.response()!!
                val errorBody = response.errorBody()

                if (errorBody != null) {
                    try {
                        // The body can be read only once; text that does not parse as a JSON
                        // object throws JSONException and is handled by the catch below.
                        val jObjError = JSONObject(errorBody.string())
                        when (code) {
                            "400", "401", "403" -> {
                                // Example: 500 with {"message":"Down"} gives ApiError("500",
                                // "Down", "Down"); if message is not a string, as? yields null for
                                // both.
                                if (jObjError.has("message")) {
                                    callback.onError(
                                        ApiError(
                                            code,
                                            jObjError["message"] as? String,
                                            jObjError["message"] as? String
                                        )
                                    )
                                } else {
                                    // A missing errorCode or errorMessage key throws JSONException
                                    // here, which ends in the generic retry message rather than an
                                    // ApiError with nulls.
                                    callback.onError(
                                        ApiError(
                                            jObjError["errorCode"] as? String,
                                            jObjError["errorMessage"] as? String,
                                            jObjError["errorMessage"] as? String
                                        )
                                    )
                                }
                            }

                            "500", "502", "504" -> {
                                if (jObjError.has("message")) {
                                    callback.onError(
                                        ApiError(
                                            code,
                                            jObjError["message"] as? String,
                                            jObjError["message"] as? String
                                        )
                                    )
                                } else {
                                    callback.onError(
                                        ApiError(
                                            jObjError["errorCode"] as? String,
                                            jObjError["errorMessage"] as? String,
                                            jObjError["errorMessage"] as? String
                                        )
                                    )
                                }
                            }

                            else -> {
                                // Here the second argument is the full JSON text, for example 409
                                // with {"errorCode":"C9","errorMessage":"Taken"} gives
                                // ApiError("C9", that JSON text, "Taken").
                                callback.onError(
                                    ApiError(
                                        jObjError["errorCode"] as? String,
                                        jObjError.toString(),
                                        jObjError["errorMessage"] as? String
                                    )
                                )
                            }
                        }
                    } catch (e: JSONException) {
                        callback.onError(
                            ApiError().apply {
                                message = "We are experiencing some difficulties at the moment. Please retry after sometime."
                            }
                        )
                    }
                } else {
                    // Without an error body, the code is passed first, null second and Retrofit's
                    // HTTP status message third.
                    callback.onError(
                        ApiError(
                            code,
                            null,
                            throwable.message()
                        )
                    )
                }
            }
            else -> {
                callback.onError(
                    ApiError().apply {
                        message = "We are experiencing some difficulties at the moment. Please retry after sometime."
                    }
                )
            }
        }
    }
}
