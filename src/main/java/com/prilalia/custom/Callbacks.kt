package com.prilalia.custom

import com.android.commonsdk.activity.LoginActivity
import com.lanlaria.lanlaria_sdk.interfaces.AccountsDiscoveryListener
import com.lanlaria.lanlaria_sdk.interfaces.ErrorListener
import com.lanlaria.lanlaria_sdk.interfaces.FipListListener
import com.prilalia.custom.models.input.ResponseBody
import listeners.ConsentDetailsListener

// The holders the handlers report to: each keeps the host's listener in b, and its error method
// passes the ApiError on to that listener's onError.

/** For the login OTP request (b: OtpReferenceListener) and the linked accounts (b: LinkedAccountsListener). */
class ListenerCallback(val b: ErrorListener) {
    fun i(error: ApiError) = b.onError(error)
}

class FipListCallback(val b: FipListListener) {
    fun x(error: ApiError) = b.onError(error)
}

class DiscoveryCallback(val b: AccountsDiscoveryListener) {
    fun j(error: ApiError) = b.onError(error)
}

class ConsentDetailsCallback(val b: ConsentDetailsListener) {
    fun p(error: ApiError) = b.onError(error)
}

/** For the link OTP request (b: AuthSessionCallback) and sign-up, whose replies go to onResponse. */
class OtpRequestCallback(val b: ErrorListener, private val onResponse: (ResponseBody) -> Unit = {}) {
    fun o(error: ApiError) = b.onError(error)
    fun q(response: ResponseBody) = onResponse(response)
}

/** For the calls that answer yes or no: link OTP, consent approval and rejection, VUA check. */
class ResultCallback(val b: ErrorListener, private val onResult: (Boolean) -> Unit) {
    fun G(result: Boolean) = onResult(result)
    fun D(error: ApiError) = b.onError(error)
}

/** The login screen that a verified login OTP is reported to. */
class LoginHandler(val b: LoginActivity, private val onFailure: ErrorListener) {
    fun a(error: ApiError) = onFailure.onError(error)
}

class LoginCallback(val b: LoginHandler) {
    fun u(error: ApiError) = b.a(error)
}

/** Logs one event (key = value) of a screen to the host's analytics. */
object ScreenAnalytics {
    fun l(key: String, value: String, manager: LoginActivity.AnalyticsApiManager, screen: String) =
        manager.logEvent(screen, mapOf(key to value))
}
