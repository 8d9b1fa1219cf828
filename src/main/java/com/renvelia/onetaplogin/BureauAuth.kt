package com.renvelia.onetaplogin

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.renvelia.base.Environment
import com.renvelia.onetaplogin.models.AuthCallback
import com.renvelia.onetaplogin.models.AuthenticationStatus
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One-tap login: asks the auth server, over the cellular network, whether msisdn is the line the
 * device is on. The result goes to authenticationStatusFlow, then to the callback.
 */
class BureauAuth(private val environment: Environment, val clientId: String) {
    val baseUrl get() = environment.baseUrl + "v1/auth/authenticate"
    val authenticationStatusFlow = MutableStateFlow(AuthenticationStatus.UnknownState)

    fun bind(network: Network?, connectivityManager: ConnectivityManager?) {
        connectivityManager?.bindProcessToNetwork(network)
    }

    /** No cellular network within 10 s leaves the status UnknownState. */
    fun authenticate(context: Context, correlationId: String, msisdn: Long, callback: AuthCallback) {
        authenticationStatusFlow.value = AuthenticationStatus.UnknownState
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        connectivityManager.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectivityManager.unregisterNetworkCallback(this)
                AuthFlowCoroutine(network, this@BureauAuth, connectivityManager, correlationId, msisdn).run()
                callback.onResult(authenticationStatusFlow.value)
            }

            override fun onUnavailable() = callback.onResult(authenticationStatusFlow.value)
        }, 10_000)
    }
}
