package com.prilalia.custom

import com.android.commonsdk.activity.LoginActivity
import com.lanlaria.lanlaria_sdk.interfaces.AccountsDiscoveryListener
import com.lanlaria.lanlaria_sdk.interfaces.ErrorListener
import com.lanlaria.lanlaria_sdk.interfaces.FipListListener
import com.prilalia.custom.models.input.ResponseBody
import listeners.ConsentDetailsListener

// The holders the handlers report to: each keeps the host's listener, and its onError
// passes the ApiError on to that listener's onError.

/** For the login OTP request (an OtpReferenceListener) and the linked accounts (a LinkedAccountsListener). */
class ListenerCallback(val listener: ErrorListener) {
    fun onError(error: ApiError) = listener.onError(error)
}

class FipListCallback(val listener: FipListListener) {
    fun onError(error: ApiError) = listener.onError(error)
}

class DiscoveryCallback(val listener: AccountsDiscoveryListener) {
    fun onError(error: ApiError) = listener.onError(error)
}

class ConsentDetailsCallback(val listener: ConsentDetailsListener) {
    fun onError(error: ApiError) = listener.onError(error)
}

/** For the link OTP request (an AuthSessionCallback) and sign-up, whose replies go to onResponse. */
class OtpRequestCallback(val listener: ErrorListener, private val handleResponse: (ResponseBody) -> Unit = {}) {
    fun onError(error: ApiError) = listener.onError(error)
    fun onResponse(response: ResponseBody) = handleResponse(response)
}

/** For the calls that answer yes or no: link OTP, consent approval and rejection, VUA check. */
class ResultCallback(val listener: ErrorListener, private val handleResult: (Boolean) -> Unit) {
    fun onResult(result: Boolean) = handleResult(result)
    fun onError(error: ApiError) = listener.onError(error)
}

/** The login screen that a verified login OTP is reported to. */
class LoginHandler(val activity: LoginActivity, private val onFailure: ErrorListener) {
    fun onError(error: ApiError) = onFailure.onError(error)
}

class LoginCallback(val handler: LoginHandler) {
    fun onError(error: ApiError) = handler.onError(error)
}

/** Logs one event (key = value) of a screen to the host's analytics. */
object ScreenAnalytics {
    fun logEvent(key: String, value: String, manager: LoginActivity.AnalyticsApiManager, screen: String) =
        manager.logEvent(screen, mapOf(key to value))
}
