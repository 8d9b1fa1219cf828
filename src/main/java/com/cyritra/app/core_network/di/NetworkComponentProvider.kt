/*
 * Builds network components on demand from one NetworkSessionManager, with caseId choosing the
 * result. Cases 0, 3 and 4 build NetworkClientConfig variants. Cases 1 and 2 build headers, case 5
 * resolves the base URL, and cases 6–8 build HTTP clients from the manager's lazy configs. The
 * default case wraps the manager's lazy client. Cases 0 and 3 create further providers of this
 * class, so headers are built when invoked rather than when the config is built.
 */
package com.cyritra.app.core_network.di

import com.cyritra.app.core_network.impl.HttpClientHolder
import com.cyritra.internal.library.jar_core_network.api.data.NetworkClientConfig
import com.cyritra.internal.library.jar_core_network.api.model.NetworkProtocol
import io.ktor.client.HttpClient

// Builds one of the network components of the manager; caseId selects which.
class NetworkComponentProvider(val manager: NetworkSessionManager, val caseId: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Case 0 builds an authenticated config: headers come from a case 1 provider, and the
        // token lambdas call readCachedTokens and refreshTokens on the manager.
        return when (caseId) {
            0 -> {
                val protocol = NetworkProtocol.HTTPS

                // The lazy value is cast to String, so a non-String value throws
                // ClassCastException here.
                val baseUrl = manager.baseUrlLazy.value as String
                val logFlag = false
                val httpEngine = manager.httpEngineProvider.engine
                val headersProvider = NetworkComponentProvider(manager, 1)

                val config = NetworkClientConfig()
                config.baseUrl = baseUrl
                config.tag = "#NETWORK_API_LOG_TAG#"
                config.enableLogging = logFlag
                config.debug = manager.debugEnabled
                config.protocol = protocol
                config.headersProvider = headersProvider
                config.tokenProvider = suspend { manager.readCachedTokens() }
                config.tokenRefresher = suspend { manager.refreshTokens() }
                config.engine = httpEngine
                // serializeNulls is set on the class, not on this config, so every build of cases
                // 0, 3 and 4 writes shared state.
                NetworkClientConfig.serializeNulls = logFlag
                config
            }
            // Cases 1 and 2 produce the same headers. Separate ids give the case 0 and case 3
            // configs their own provider objects.
            1 -> manager.buildHeaders()
            2 -> manager.buildHeaders()
            // Case 3 mirrors case 0 but without a token provider or refresher, for requests that
            // carry headers only.
            3 -> {
                val protocol = NetworkProtocol.HTTPS

                val baseUrl = manager.baseUrlLazy.value as String
                val logFlag = false
                val httpEngine = manager.httpEngineProvider.engine
                val headersProvider = NetworkComponentProvider(manager, 2)

                val config = NetworkClientConfig()
                config.baseUrl = baseUrl
                config.tag = "#NETWORK_API_LOG_TAG#"
                config.enableLogging = logFlag
                config.debug = manager.debugEnabled
                config.protocol = protocol
                config.headersProvider = headersProvider
                config.tokenProvider = null
                config.tokenRefresher = null
                config.engine = httpEngine
                NetworkClientConfig.serializeNulls = logFlag
                config
            }
            // Case 4 has no headers and forces debug off. Its tokens come from
            // StoredCredentialsLoader.load, and no refresher is set.
            4 -> {
                val protocol = NetworkProtocol.HTTPS

                val baseUrl = manager.baseUrlLazy.value as String
                val logFlag = false
                val httpEngine = manager.httpEngineProvider.engine
                val getActiveTokens = StoredCredentialsLoader(manager)

                val config = NetworkClientConfig()
                config.baseUrl = baseUrl
                config.tag = "#NETWORK_API_LOG_TAG#"
                config.enableLogging = logFlag
                config.debug = false
                config.protocol = protocol
                config.headersProvider = null
                config.tokenProvider = getActiveTokens::load
                config.tokenRefresher = null
                config.engine = httpEngine
                NetworkClientConfig.serializeNulls = logFlag
                config
            }
            // A dev-tools override wins; a null override falls back to the fixed host.
            5 -> manager.devToolsPrefs.getBaseUrlOverride() ?: "prod.app.example"
            // If dependencyProvider is null or yields null, buildClient runs a second time and
            // that fresh client is returned.
            6 -> {
                (manager.dependencyProvider?.invoke(manager.authSessionLazy.value.buildClient()) as HttpClient?) ?: manager.authSessionLazy.value.buildClient()
            }
            7 -> {
                (manager.dependencyProvider?.invoke(manager.headersConfigLazy.value.buildClient()) as HttpClient?) ?: manager.headersConfigLazy.value.buildClient()
            }
            8 -> {
                (manager.dependencyProvider?.invoke(manager.storedTokensConfigLazy.value.buildClient()) as HttpClient?) ?: manager.storedTokensConfigLazy.value.buildClient()
            }
            else -> {
                // The fallback pairs the manager's lazily built client with its remote config API.
                HttpClientHolder(manager.httpClientLazy.value as HttpClient, manager.remoteConfigApi)
            }
        }
    }
}
