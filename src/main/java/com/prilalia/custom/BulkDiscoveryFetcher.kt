/*
 * Runs bulk account discovery for a MultipleFIPRequest and reports the outcome through a
 * DiscoveryCallback. fetch suspends on the network call, then launches a block on session.scope
 * that either converts a SUCCESS reply into the SDK's AccountsResponse for the
 * AccountsDiscoveryListener or picks an ApiError for callback.onError. The error and each failed
 * bank entry are copied into SDK models by writing them to an Android Parcel and reading them back
 * through the SDK CREATOR, so both models must share the same parcel layout. Exceptions from the
 * network call are mapped to ApiError values by type in fetch's catch block.
 */
package com.prilalia.custom

import android.accounts.NetworkErrorException
import android.os.Parcel
import android.util.Log
import com.google.gson.Gson
import com.prilalia.custom.models.input.MultipleFIPRequest
import com.lanlaria.lanlaria_sdk.interfaces.AccountsDiscoveryListener
import com.lanlaria.lanlaria_sdk.models.output.DiscoveryFailedFips
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException
import java.util.ArrayList

/**
 * Calls the bulk discovery endpoint. Parsed accounts go to the AccountsDiscoveryListener held in
 * callback.listener, and every failure goes to callback.onError as an ApiError.
 */
class BulkDiscoveryFetcher(private val session: SdkState, private val request: MultipleFIPRequest,
                           private val callback: DiscoveryCallback) {
    /**
     * Call from a coroutine. The delivery block runs on session.scope, so fetch may return first,
     * and exceptions thrown inside that block bypass this method's catch.
     */
    suspend fun fetch() {
        try {
            // The network call runs in the suspending caller, so anything it throws reaches the
            // outer catch. A null result, including when session.api is null, reaches the launched
            // block, and no callback fires.
            val response = session.api?.bulkAccountsDiscovery(session.sessionId as String, this@BulkDiscoveryFetcher.request)
            session.scope.launch {
                if (response != null) {
                    // Only the exact string SUCCESS takes the conversion path. Every other status,
                    // including null, is reported as an error.
                    if (response.status == "SUCCESS") {
                        val listener = callback.listener as AccountsDiscoveryListener
                        // The error is written here and read back after the account lists are
                        // built. The parcel is recycled in the finally, also when a step throws.
                        val errorParcel = Parcel.obtain()
                        try {
                            if (response.error != null) {
                                // The error is written before the lists are built. If
                                // response.error is null the parcel stays empty and is never read.
                                response.error!!.writeToParcel(errorParcel, 0)
                            }

                            val accounts: ArrayList<com.lanlaria.lanlaria_sdk.models.input.Account> =
                                ArrayList<com.lanlaria.lanlaria_sdk.models.input.Account>()
                            if (response.accounts != null) {
                                // Accounts are wrapped one by one in the SDK Account model,
                                // keeping their order. A null list gives an empty one.
                                for (account in response.accounts!!) {
                                    accounts.add(com.lanlaria.lanlaria_sdk.models.input.Account(account))
                                }
                            }

                            // Each failed bank is round-tripped through a Parcel into the SDK's DiscoveryFailedFips model
                            val failedFips: ArrayList<DiscoveryFailedFips> =
                                ArrayList<DiscoveryFailedFips>()
                            if (response.discoveryFailedFips != null) {
                                for (failedFip in response.discoveryFailedFips!!) {
                                    // Each entry gets its own pooled parcel, which is recycled
                                    // once its copy is made.
                                    val failedFipParcel = Parcel.obtain()
                                    failedFip.writeToParcel(failedFipParcel, 0)
                                    // writeToParcel leaves the position at the end of the written
                                    // data, so it is rewound to 0 first. Without this,
                                    // createFromParcel would start reading past the written bytes.
                                    failedFipParcel.setDataPosition(0)
                                    val copy =
                                        DiscoveryFailedFips.CREATOR.createFromParcel(failedFipParcel)
                                    failedFips.add(copy)
                                    failedFipParcel.recycle()
                                }
                            }

                            var error: com.lanlaria.lanlaria_sdk.models.input.Error? = null
                            if (response.error != null) {
                                // Same rewind for the error parcel, which was written at the start
                                // of this block.
                                errorParcel.setDataPosition(0)
                                error = com.lanlaria.lanlaria_sdk.models.input.Error.CREATOR.createFromParcel(errorParcel)
                            }
                            // The SDK response carries the original status, the copied error, the
                            // accounts and the failed banks. The error can be non-null even on
                            // SUCCESS.
                            val accountsResponse: com.lanlaria.lanlaria_sdk.models.output.AccountsResponse =
                                com.lanlaria.lanlaria_sdk.models.output.AccountsResponse()
                            accountsResponse.status = (response.status)
                            accountsResponse.error = error
                            accountsResponse.accounts = (accounts)
                            accountsResponse.discoveryFailedFips = (failedFips)
                            listener.onAccounts(accountsResponse)
                        } catch (e: java.lang.Exception) {
                            // Any exception during conversion, parceling or onAccounts goes to the
                            // listener with code 500 and last argument 1. The finally still
                            // recycles the error parcel.
                            listener.onError(
                                ApiError(
                                    "500",
                                    "Something went wrong",
                                    "Try again",
                                    1
                                )
                            )
                        } finally {
                            errorParcel.recycle()
                        }
                    } else {
                        // The failure path logs the whole reply, serialized by Gson, at error
                        // level before choosing an error.
                        Log.e("Onemoney Error ", "OnemoneyError" + Gson().toJson(response))
                        if (response.error != null) {
                            // Only the first failed bank is inspected. Example: error code E,
                            // status FAILURE and a first failed bank with errorCode
                            // IDENTIFIER_NOT_VERIFIED gives ApiError(E, FAILURE,
                            // IDENTIFIER_NOT_VERIFIED, 0). Any other first errorCode uses the
                            // error description instead.
                            if (response.discoveryFailedFips != null && response.discoveryFailedFips!!.size > 0) {
                                if (response.discoveryFailedFips!![0].errorCode.equals("IDENTIFIER_NOT_VERIFIED")) {
                                    callback.onError(
                                        ApiError(
                                            response.error!!.code,
                                            response.status,
                                            response.discoveryFailedFips!![0].errorCode,
                                            0
                                        )
                                    )
                                } else {
                                    callback.onError(
                                        ApiError(
                                            response.error!!.code,
                                            response.status,
                                            response.error!!.description,
                                            0
                                        )
                                    )
                                }
                            } else {
                                callback.onError(
                                    ApiError(
                                        response.error!!.code,
                                        response.status,
                                        response.error!!.description,
                                        0
                                    )
                                )
                            }
                        } else {
                            // A non-SUCCESS reply without an error object is reported as a fixed
                            // BANK_NOT_AVAILABLE_ERROR.
                            callback.onError(
                                ApiError(
                                    "BANK_NOT_AVAILABLE_ERROR",
                                    "Failure",
                                    "Bank not available",
                                    0
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine can be cancelled normally.
            if (e is CancellationException) throw e
            // The mapping matches AccountsLinkedFetcher. NetworkErrorException, ClassCastException
            // and UnknownHostException all give No Network Connection, with UnknownHostException
            // tested before its superclass IOException.
            if (e is NetworkErrorException) {
                val error = ApiError()
                error.description = "No Network Connection"
                callback.onError(error)
            } else if (e is ClassCastException) {
                val error = ApiError()
                error.description = "No Network Connection"
                callback.onError(error)
            } else if (e is UnknownHostException) {
                val error = ApiError()
                error.description = "No Network Connection"
                callback.onError(error)
            } else if (e is IOException) {
                // Remaining IOExceptions pass their own message, possibly null, as the
                // description.
                val error = ApiError()
                error.description = e.message
                callback.onError(error)
            } else if (e is HttpException) {
                val code = e.code().toString()
                // e.response() is forced with !!. The error body, if present, is read once as text
                // and parsed as JSON.
                val errorBody = e.response()!!.errorBody()
                if (errorBody != null) {
                    try {
                        val jsonObject = JSONObject(errorBody.string())
                        // For these 4xx codes and the 5xx group below, a message key wins, giving
                        // the HTTP code plus the message in both text fields. Example: 503 is not
                        // listed, so it falls to the final branch.
                        if (code == "400" || code == "401" || code == "403") {
                            if (jsonObject.has("message")) {
                                callback.onError( ApiError(
                                    code,
                                    jsonObject["message"] as? String,
                                    jsonObject["message"] as? String,
                                    0
                                )
                                )
                            } else {
                                // jsonObject[key] is JSONObject.get, which throws JSONException
                                // for a missing key and sends such bodies to the generic message
                                // in the catch.
                                callback.onError( ApiError(
                                    jsonObject["errorCode"] as? String,
                                    jsonObject["errorMessage"] as? String,
                                    jsonObject["errorMessage"] as? String,
                                    0
                                )
                                )
                            }
                        } else if (code == "500" || code == "502" || code == "504") {
                            if (jsonObject.has("message")) {
                                callback.onError( ApiError(
                                    code,
                                    jsonObject["message"] as? String,
                                    jsonObject["message"] as? String,
                                    0
                                )
                                )
                            } else {
                                callback.onError( ApiError(
                                    jsonObject["errorCode"] as? String,
                                    jsonObject["errorMessage"] as? String,
                                    jsonObject["errorMessage"] as? String,
                                    0
                                )
                                )
                            }
                        } else {
                            // Unlisted codes pass the whole JSON text as the second argument.
                            callback.onError( ApiError(
                                jsonObject["errorCode"] as? String, jsonObject.toString(),
                                jsonObject["errorMessage"] as? String,
                                0
                            )
                            )
                        }
                    } catch (ie: JSONException) {
                        // Invalid JSON or a missing key ends here with a fixed retry description.
                        val error = ApiError()
                        error.description = "We are experiencing some difficulties at the moment. " +
                                    "Please retry after sometime."
                        callback.onError(error)
                    }
                } else {
                    // Without a body, the code and the HTTP reason phrase from e.message() are
                    // used.
                    val error = ApiError(
                        code, null,
                        e.message(),
                        0
                    )
                    callback.onError(error)
                }
            } else {
                // Any other throwable gets only the fixed retry description.
                val error = ApiError()
                error.description = "We are experiencing some difficulties at the moment. " +
                            "Please retry after sometime."
                callback.onError(error)
            }
        }
    }
}
