/*
 * Fetches the accounts linked to the current session and reports the outcome through a
 * ListenerCallback. fetch suspends on the network call in the caller's coroutine, then launches a
 * block on session.scope that turns the reply into SDK Account objects for the
 * LinkedAccountsListener or into an ApiError for callback.onError. Anything the network call
 * throws is caught in fetch and mapped to an ApiError by exception type, with HTTP error bodies
 * parsed as JSON. Conversion failures are the one case reported through the listener's own
 * onError.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import com.lanlaria.lanlaria_sdk.interfaces.LinkedAccountsListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.util.ArrayList

/**
 * Fetches linked accounts. Results go to the LinkedAccountsListener in callback.listener, and failures go
 * to callback.onError.
 */
class AccountsLinkedFetcher(private val session: SdkState,
                            private val callback: ListenerCallback) {
    /**
     * Call from a coroutine. fetch can return before the launched block delivers anything, and
     * exceptions thrown inside that block never reach the catch below.
     */
    suspend fun fetch() {
        try {
            // Thrown errors go to the outer catch. A null result, including when session.api is
            // null, delivers nothing.
            val response = session.api?.getAccountsLinked(session.sessionId as String)
            session.scope.launch{
                if (response != null){
                    // Only the exact status FAILURE is an error, and then response.error must be
                    // non-null or the !! throws. Any other status, null included, is treated as
                    // success.
                    if (response.status == "FAILURE"){
                        callback.onError(
                            ApiError(response.error!!.code, response.status,
                                response.error!!.description, 0))
                    }else{
                        // From here response names the account list, shadowing the reply. A null
                        // list gives an empty list to onItems.
                        val response = response.accounts
                        val listener = callback.listener as LinkedAccountsListener
                        try {
                            val accounts: MutableList<com.lanlaria.lanlaria_sdk.models.input.Account> =
                                ArrayList<com.lanlaria.lanlaria_sdk.models.input.Account>()
                            if (response != null) {
                                for (account in response) {
                                    accounts.add(com.lanlaria.lanlaria_sdk.models.input.Account(account))
                                }
                            }
                            listener.onItems(accounts)
                        } catch (e: java.lang.Exception) {
                            // Failures while converting or inside onItems go to the listener
                            // rather than the callback, with code 500 and last argument 1 instead
                            // of the usual 0.
                            listener.onError(
                                ApiError(
                                    "500",
                                    "Something went wrong",
                                    "Try again",
                                    1
                                )
                            )
                        }

                    }
                }

            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine cancels normally instead of being reported
            // as an API error.
            if (e is CancellationException) throw e
            var error: ApiError? = null
            // UnknownHostException is an IOException, so it must be tested before the IOException
            // branch to get the fixed No Network Connection text rather than its own message.
            if (e is NetworkErrorException) {
                error = ApiError()
                error.description = "No Network Connection"
                callback.onError(error)
            } else if (e is ClassCastException) {
                error = ApiError()
                error.description = "No Network Connection"
                callback.onError(error)
            } else if (e is UnknownHostException) {
                error = ApiError()
                error.description = "No Network Connection"
                callback.onError(error)
            } else if (e is IOException) {
                error = ApiError()
                error.description = e.message
                callback.onError(error)
            } else if (e is HttpException) {
                val code: String = e.code().toString()
                val errorBody: ResponseBody? = e.response()!!.errorBody()
                if (errorBody != null) {
                    try {
                        // errorBody.string() consumes the body, so it is read once. Text that is
                        // not a JSON object throws JSONException and ends in the generic message
                        // below.
                        val jsonObject = JSONObject(errorBody.string())
                        // Codes are compared as strings. For these codes and the 500 group below,
                        // a message key wins, giving the HTTP code plus the message twice.
                        // Example: 401 with {"message":"Expired"} gives ApiError("401", "Expired",
                        // "Expired", 0).
                        if ((code == "400") || code == "401" || code == "403") {
                            if (jsonObject.has("message")) {
                                callback.onError(
                                    ApiError(
                                        code,
                                        jsonObject.get("message") as? String,
                                        jsonObject.get("message") as? String,
                                        0
                                    )
                                )
                            } else {
                                // JSONObject.get throws JSONException for a missing key, so a body
                                // without errorCode or errorMessage reaches the catch. as? String
                                // turns a non-string value into null.
                                callback.onError(
                                    ApiError(
                                        jsonObject.get("errorCode") as? String,
                                        jsonObject.get("errorMessage") as? String,
                                        jsonObject.get("errorMessage") as? String,
                                        0
                                    )
                                )
                            }
                        } else if ((code == "500") || code == "502" || code == "504") {
                            if (jsonObject.has("message")) {
                                callback.onError(
                                    ApiError(
                                        code,
                                        jsonObject.get("message") as? String,
                                        jsonObject.get("message") as? String,
                                        0
                                    )
                                )
                            } else {
                                callback.onError(
                                    ApiError(
                                        jsonObject.get("errorCode") as? String,
                                        jsonObject.get("errorMessage") as? String,
                                        jsonObject.get("errorMessage") as? String,
                                        0
                                    )
                                )
                            }
                        } else {
                            // Unlisted codes such as 404 pass the whole JSON text as the second
                            // argument.
                            callback.onError(
                                ApiError(
                                    jsonObject.get("errorCode") as? String,
                                    jsonObject.toString(),
                                    jsonObject.get("errorMessage") as? String,
                                    0
                                )
                            )
                        }
                    } catch (ie: JSONException) {
                        error = ApiError()
                        error.description =
                            "We are experiencing some difficulties at the moment. " +
                                    "Please retry after sometime."
                        callback.onError(error)
                    }
                } else {
                    // With no body, the status code and the HTTP reason phrase from e.message()
                    // are used.
                    error = ApiError(
                        code, null,
                        e.message(),
                        0
                    )
                    callback.onError(error)
                }
            } else {
                // Any other throwable gets only the fixed retry description.
                error = ApiError()
                error.description =
                    "We are experiencing some difficulties at the moment. " +
                            "Please retry after sometime."
                callback.onError(error)
            }
        }
    }
}
