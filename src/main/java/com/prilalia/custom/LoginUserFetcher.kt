/*
 * Logs a user in: builds headers from the client id, client secret, organisation id and activity
 * in requestContext, sends requestBody through requestContext.api.loginUser, and launches
 * OtpReferenceDelivery on requestContext.scope with the response. Failures of the call are mapped
 * by handleFailure to an ApiError for callback.onError, and cancellation is rethrown. Header
 * building runs before the try, so its failures are not mapped.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import android.util.Log
import com.android.commonsdk.activity.BaseActivity
import com.cyritra.app.feature_lending_common.shared.domain.usecase.impl.HeaderFactory
import com.prilalia.custom.models.input.RequestBody
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

/**
 * callback is public so that OtpReferenceDelivery can read its listener and report a null response
 * through it.
 */
internal class LoginUserFetcher(
    private val requestContext: SdkState,
    private val requestBody: RequestBody,
    val callback: ListenerCallback
) {
    suspend fun fetch() {
        // Each as cast throws if the field holds another type, and because this runs outside the
        // try, such an exception leaves fetch instead of reaching handleFailure.
        val header = HeaderFactory.createHeaders(
            requestContext.clientId as String,
            requestContext.clientSecret as String,
            requestContext.organisationId as String,
            requestContext.activity as BaseActivity
        )

        // The spread turns the header pairs into a map that keeps their order; a repeated header
        // name keeps the last value.
        val headers: Map<String, String> = linkedMapOf(*header)

        // Header values may carry credentials, so only their names are logged
        Log.v("Headers", "Headers : ${headers.keys}")
        try {
            // With no client in requestContext.api, nothing is sent and the null body is reported as
            // USER_NOT_FOUND.
            val responseBody = requestContext.api?.loginUser(headers, requestBody)

            requestContext.scope.launch {
                // Delivery runs in its own coroutine on the scope in requestContext.scope. This try
                // does not see exceptions from it.
                OtpReferenceDelivery(this@LoginUserFetcher, responseBody).deliver()
            }

        } catch (ex: Throwable) {
            // Rethrowing lets cancellation end the coroutine instead of being reported as a
            // generic error by handleFailure.
            if (ex is CancellationException) throw ex
            handleFailure(ex)
        }
    }

    /**
     * Checked in order; UnknownHostException is an IOException, so its branch must come first to
     * get the No Network Connection message.
     */
    private fun handleFailure(ex: Throwable) {
        when (ex) {
            is NetworkErrorException, is ClassCastException, is UnknownHostException -> callback.onError(ApiError().apply { message = "No Network Connection" })
            is IOException -> callback.onError(ApiError().apply { message = ex.message })
            is HttpException -> {
                val code: String = ex.code().toString()
                // The !! asserts that the Retrofit response is present, and a null errorBody()
                // goes to the else branch below.
                val errorResponse = ex.response()!!.errorBody()
                if (errorResponse != null) {
                    try {
                        // string() reads the body once; non-JSON text throws JSONException, which
                        // is caught below.
                        val jsonObject = JSONObject(errorResponse.string())
                        // The whole parsed error body is logged before it is mapped.
                        Log.e("IoException", "Exception Error $jsonObject")
                        when (code) {
                            "400","401","403" -> {
                                // Example: a 401 body {"message":"Expired"} gives ApiError("401",
                                // "Expired", "Expired", 0). Without message, a missing errorCode
                                // or errorMessage key throws JSONException.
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
                                // Same handling for 500, 502 and 504 as for the 4xx codes above.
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
                                // Example: a 409 body {"errorCode":"E3","errorMessage":"Exists"}
                                // gives ApiError("E3", the full JSON text, "Exists", 0).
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
                        // Reached for non-JSON bodies or missing keys.
                        callback.onError(ApiError().apply { message = "We are experiencing some difficulties at the moment. Please retry after sometime." })
                    }
                } else {
                    // Without an error body, the code and ex.message() are used, with null as the
                    // second argument.
                    callback.onError(ApiError(code, null, ex.message(), 0))
                }
            }
            else -> {
                // All other exceptions share the generic retry message.
                callback.onError(ApiError().apply { message = "We are experiencing some difficulties at the moment. Please retry after sometime." })
            }
        }
    }
}
