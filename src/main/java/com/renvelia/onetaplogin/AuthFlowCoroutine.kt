/*
 * Runs one authentication request and turns its http_status into an AuthenticationStatus. The
 * request URL is baseUrl with clientId, correlationId and msisdn appended as query parameters.
 * When a network is given, auth.bind is called with it before the request and with null in
 * finally, so the second call happens whether the request succeeds or throws. Each outcome is
 * written with compareAndSet from UnknownState, so it lands only while the flow still holds
 * UnknownState, and a status already set elsewhere is kept.
 */
package com.renvelia.onetaplogin

import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.util.Log
import com.renvelia.devicefingerprint.datacollectors.JsonHttpClient
import com.renvelia.onetaplogin.models.AuthenticationStatus
import java.io.IOException
import java.net.URL
import org.json.JSONException

/**
 * Log tag for the outcome messages; the raw response is logged under debugtag instead.
 */
private const val TAG = "BureauAuth"

/**
 * Calls the authentication endpoint, bound to [network] when one is given, and publishes
 * the outcome to [BureauAuth.authenticationStatusFlow].
 */
internal class AuthFlowCoroutine(
    private val network: Network?,
    private val auth: BureauAuth,
    private val connectivityManager: ConnectivityManager?,
    private val correlationId: String,
    private val msisdn: Long,
) {
    fun run() {
        try {
            network?.let { auth.bind(it, connectivityManager) }
            val worker = JsonHttpClient(1)
            val authUri = Uri.parse(auth.baseUrl)
                .buildUpon()
                .appendQueryParameter("clientId", auth.clientId)
                .appendQueryParameter("correlationId", correlationId)
                .appendQueryParameter("msisdn", msisdn.toString())
                .build()

            // A missing or non-numeric http_status makes getInt throw JSONException, which is
            // caught below.
            val authResponseJson = worker.fetchJson(URL(authUri.toString()))
            Log.d("debugtag", "triggerAuthenticationFlow: $authResponseJson")
            when (authResponseJson.getInt("http_status")) {
                200 -> {
                    // 200 maps to Completed, 400 to OnDifferentNetwork and 401 to
                    // ExceptionOnAuthenticate.
                    auth.authenticationStatusFlow.compareAndSet(
                        AuthenticationStatus.UnknownState,
                        AuthenticationStatus.Completed
                    )
                    Log.i(TAG, "Auth Success")
                }
                400 -> {
                    Log.i(TAG, "Auth failed due to possible wrong network")
                    auth.authenticationStatusFlow.compareAndSet(
                        AuthenticationStatus.UnknownState,
                        AuthenticationStatus.OnDifferentNetwork
                    )
                }
                401 -> {
                    auth.authenticationStatusFlow.compareAndSet(
                        AuthenticationStatus.UnknownState,
                        AuthenticationStatus.ExceptionOnAuthenticate
                    )
                    Log.i(TAG, "Auth failed due to Authentication Exception")
                }
                // 422, 500 and any other status swap UnknownState for itself, so the flow keeps
                // UnknownState and only the log line differs.
                422 -> {
                    Log.i(TAG, "Auth failed due to possible credential expiry")
                    auth.authenticationStatusFlow.compareAndSet(
                        AuthenticationStatus.UnknownState,
                        AuthenticationStatus.UnknownState
                    )
                }
                500 -> {
                    Log.i(TAG, "Auth failed due to ServerError")
                    auth.authenticationStatusFlow.compareAndSet(
                        AuthenticationStatus.UnknownState,
                        AuthenticationStatus.UnknownState
                    )
                }
                else -> {
                    Log.i(TAG, "Auth failed due to unknown error")
                    auth.authenticationStatusFlow.compareAndSet(
                        AuthenticationStatus.UnknownState,
                        AuthenticationStatus.UnknownState
                    )
                }
            }
        } catch (e: IOException) {
            // I/O failures, runtime errors and JSON errors all map to ExceptionOnAuthenticate.
            Log.i(TAG, e.message ?: "")
            auth.authenticationStatusFlow.compareAndSet(
                AuthenticationStatus.UnknownState,
                AuthenticationStatus.ExceptionOnAuthenticate
            )
        } catch (e: RuntimeException) {
            Log.i(TAG, e.message ?: "")
            auth.authenticationStatusFlow.compareAndSet(
                AuthenticationStatus.UnknownState,
                AuthenticationStatus.ExceptionOnAuthenticate
            )
        } catch (e: JSONException) {
            Log.i(TAG, e.message ?: "")
            auth.authenticationStatusFlow.compareAndSet(
                AuthenticationStatus.UnknownState,
                AuthenticationStatus.ExceptionOnAuthenticate
            )
        } finally {
            // Skipped when no network was given, matching the conditional bind at the start.
            network?.let { auth.bind(null, connectivityManager) }
        }
    }
}
