/*
 * Requests consent details through requestContext.api and passes the response, which may be null,
 * to ConsentDetailsDispatcher in a coroutine launched on requestContext.scope. Exceptions thrown
 * by the request are turned into an ApiError by handleFailure and sent to callback.onError, while
 * cancellation is rethrown. handleFailure is private and is called only from the catch in fetch.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import android.util.Log
import com.prilalia.custom.models.input.RequestBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * requestContext supplies the api client, session id and scope, requestBody is sent as given, and
 * callback receives every ApiError built in handleFailure.
 */
internal class ConsentDetailsFetcher(
    private val requestContext: SdkState,
    private val requestBody: RequestBody,
    val callback: ConsentDetailsCallback
) {
    /**
     * sessionId as String throws ClassCastException when sessionId holds another type; that
     * exception lands in the catch below and is reported as No Network Connection.
     */
    suspend fun fetch() {
        try {
            // When requestContext.api is null, the safe call sends no request and yields null, and
            // that null is still passed to the dispatcher.
            val response = requestContext.api?.getConsentDetails(requestContext.sessionId as String, requestBody)

            Log.v("OneMoney", " Result :: $response")

            requestContext.scope.launch {
                // Dispatch runs in a new coroutine on the scope in requestContext.scope, so fetch
                // returns without waiting for it, and exceptions thrown there are not caught by
                // this try.
                ConsentDetailsDispatcher(this@ConsentDetailsFetcher, response).dispatch()
            }
        } catch (ex: Throwable) {
            // Rethrowing lets coroutine cancellation propagate; without it a cancelled call would
            // reach the else branch of handleFailure and be reported as the generic retry error.
            if (ex is CancellationException) throw ex
            handleFailure(ex)
        }
    }

    /**
     * The when tests its branches in order, so UnknownHostException, which is itself an
     * IOException, must stay above the IOException branch to get the No Network Connection
     * message.
     */
    private fun handleFailure(ex: Throwable) {
        when (ex) {
            is NetworkErrorException, is ClassCastException, is UnknownHostException -> callback.onError(ApiError().apply { message = "No Network Connection" })
            is IOException -> callback.onError(ApiError().apply { message = ex.message })
            is HttpException -> {
                // The HTTP status as a string, e.g. 401 becomes "401", picks the branch below and
                // is the first ApiError argument when the body has a message key.
                val code: String = ex.code().toString()
                // errorBody() can be null; that case is handled by the else branch further down.
                val errorResponse = ex.response()!!.errorBody()
                if (errorResponse != null) {
                    try {
                        // string() reads the whole body, and text that is not a JSON object makes
                        // the constructor throw JSONException, which is caught below.
                        val jsonObject = JSONObject(errorResponse.string())
                        when (code) {
                            "400","401","403" -> {
                                // Example: a 401 body {"message":"Bad token"} gives
                                // ApiError("401", "Bad token", "Bad token", 0). Without message,
                                // get throws JSONException if errorCode or errorMessage is
                                // missing, and as? String turns a non-string value into null.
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
                                // Same mapping as the 400, 401 and 403 branch, applied to 500, 502
                                // and 504.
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
                                // Example: a 404 body {"errorCode":"E1","errorMessage":"Gone"}
                                // gives ApiError("E1", the whole JSON text, "Gone", 0).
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
                        // Reached when the body is not JSON or when a key read with get is
                        // missing.
                        callback.onError(ApiError().apply { message = "We are experiencing some difficulties at the moment. Please retry after sometime." })
                    }
                } else {
                    // Without an error body, the status code and ex.message() are used, and the
                    // second argument is null.
                    callback.onError(ApiError(code, null, ex.message(), 0))
                }
            }
            else -> {
                // Every other exception type gets the same generic retry message.
                callback.onError(ApiError().apply { message = "We are experiencing some difficulties at the moment. Please retry after sometime." })
            }
        }
    }
}
