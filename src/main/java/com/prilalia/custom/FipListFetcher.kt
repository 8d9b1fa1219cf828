/*
 * Requests the FIP list for requestContext.sessionId and launches FipListDelivery on
 * requestContext.scope with the result, which is null when no api client is set. Exceptions from
 * the request are classified by handleFailure into an ApiError for callback.onError, and
 * cancellation is rethrown. The status and body mapping matches the one in ConsentDetailsFetcher.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Fetches the FIP list and hands the result to FipListDelivery. Failures are mapped to an ApiError
 * through callback.onError.
 */
internal class FipListFetcher(
    private val requestContext: SdkState,
    val callback : FipListCallback
) {
    /**
     * sessionId as String throws ClassCastException for a non-String value, and the catch below
     * reports that as No Network Connection.
     */
    suspend fun fetch() {
        try {
            // A null requestContext.api skips the request and gives a null result, which
            // FipListDelivery reports as an internal server error.
            val result =  requestContext.api?.getFipList(requestContext.sessionId as String)

            requestContext.scope.launch {
                // Delivery is launched on the scope in requestContext.scope, so failures inside it are
                // not handled by this try.
                FipListDelivery(this@FipListFetcher, result).deliver()
            }

        } catch (ex: Throwable) {
            // Cancellation must propagate to the caller; otherwise it would be reported through
            // the else branch of handleFailure as a generic error.
            if (ex is CancellationException) throw ex
            handleFailure(ex)
        }
    }

    /**
     * Branch order matters: UnknownHostException is an IOException and must be tested first to
     * give No Network Connection instead of the raw exception message.
     */
    private fun handleFailure(ex: Throwable) {
        when (ex) {
            is NetworkErrorException, is ClassCastException, is UnknownHostException -> callback.onError(ApiError().apply { message = "No Network Connection" })
            is IOException -> callback.onError(ApiError().apply { message = ex.message })
            is HttpException -> {
                // The status code is compared as a string, e.g. 502 becomes "502".
                val code: String = ex.code().toString()
                // A null errorBody() is handled in the else branch further down.
                val errorResponse = ex.response()!!.errorBody()
                if (errorResponse != null) {
                    try {
                        // A body that is not a JSON object throws JSONException here, ending in
                        // the generic retry message.
                        val jsonObject = JSONObject(errorResponse.string())
                        when (code) {
                            "400","401","403" -> {
                                // Example: a 403 body {"message":"Denied"} gives ApiError("403",
                                // "Denied", "Denied", 0); otherwise errorCode and errorMessage are
                                // read, and a missing key throws JSONException.
                                if(jsonObject.has("message")){
                                    callback.onError(ApiError(code, jsonObject.get("message") as? String, jsonObject.get("message") as? String, 0))
                                }else{
                                    callback.onError(
                                        ApiError(
                                            jsonObject.get("errorCode") as? String,
                                            jsonObject.get("errorMessage") as? String,
                                            jsonObject.get("errorMessage") as? String,
                                            0
                                        )
                                    )
                                }
                            }
                            "500","502","504" -> {
                                // Same mapping as the 400, 401 and 403 branch; a non-string value
                                // read with as? String becomes null.
                                if(jsonObject.has("message")){
                                    callback.onError(ApiError(code, jsonObject.get("message") as? String, jsonObject.get("message") as? String, 0))
                                }else{
                                    callback.onError(
                                        ApiError(
                                            jsonObject.get("errorCode") as? String,
                                            jsonObject.get("errorMessage") as? String,
                                            jsonObject.get("errorMessage") as? String,
                                            0
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Example: 404 with {"errorCode":"E2","errorMessage":"Missing"}
                                // gives ApiError("E2", the full JSON text, "Missing", 0).
                                callback.onError(
                                    ApiError(
                                        jsonObject.get("errorCode") as? String,
                                        jsonObject.toString(),
                                        jsonObject.get("errorMessage") as? String,
                                        0
                                    )
                                )
                            }
                        }
                    } catch (err: JSONException) {
                        // Covers both non-JSON bodies and keys missing from them.
                        callback.onError(ApiError().apply { message = "We are experiencing some difficulties at the moment. Please retry after sometime." })
                    }
                } else {
                    // With no error body, the second argument is null and the third is the HTTP
                    // status message.
                    callback.onError(ApiError(code, null, ex.message(), 0))
                }
            }
            else -> {
                // Any exception type not matched above gets this generic message.
                callback.onError(ApiError().apply { message = "We are experiencing some difficulties at the moment. Please retry after sometime." })
            }
        }
    }
}
