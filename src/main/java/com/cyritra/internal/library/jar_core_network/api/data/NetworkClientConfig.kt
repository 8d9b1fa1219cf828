package com.cyritra.internal.library.jar_core_network.api.data

import com.cyritra.internal.library.jar_core_network.api.model.AuthTokens
import com.cyritra.internal.library.jar_core_network.api.model.NetworkProtocol
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import timber.log.Timber

/** How one HTTP client is built: where it calls, which headers and bearer tokens it sends, how it logs. */
class NetworkClientConfig {
    /** A host (reached with [protocol]), or a whole base URL with its scheme. */
    var baseUrl: String = ""
    var tag: String = ""
    var enableLogging: Boolean = false
    var debug: Boolean = false
    var protocol: NetworkProtocol = NetworkProtocol.HTTPS
    /** Called before each request; the entries of the map it returns are sent as headers. */
    var headersProvider: (() -> Any?)? = null
    /** Gives the bearer tokens to send; without it the client sends none. */
    var tokenProvider: (suspend () -> AuthTokens?)? = null
    /** Called when the server refuses the token (401); null keeps the refused token out. */
    var tokenRefresher: (suspend () -> AuthTokens?)? = null
    var engine: HttpClientEngine? = null

    fun buildClient(): HttpClient {
        val setup: HttpClientConfig<*>.() -> Unit = {
            install(ContentNegotiation) {
                json(Json { ignoreUnknownKeys = true; explicitNulls = serializeNulls })
            }
            defaultRequest {
                url(if ("://" in baseUrl) baseUrl.trimEnd('/') + "/" else "${protocol.scheme}://$baseUrl/")
                contentType(ContentType.Application.Json)
                (headersProvider?.invoke() as? Map<*, *>)?.forEach { (name, value) -> header(name.toString(), value) }
            }
            tokenProvider?.let { provider ->
                install(Auth) {
                    bearer {
                        // A call marked with the circuit breaker (the token refresh) goes out without
                        // the bearer token, and so never waits for a token load.
                        sendWithoutRequest { !it.attributes.contains(AuthCircuitBreaker) }
                        loadTokens { provider()?.toBearer() }
                        refreshTokens { tokenRefresher?.invoke()?.toBearer() }
                    }
                }
            }
            if (enableLogging) {
                install(Logging) {
                    logger = object : Logger {
                        override fun log(message: String) = Timber.tag(tag).d(message)
                    }
                    level = if (debug) LogLevel.ALL else LogLevel.INFO
                }
            }
        }
        return HttpClient(engine ?: OkHttp.create(), setup)
    }

    private fun AuthTokens.toBearer() = BearerTokens(accessToken, refreshToken)

    companion object {
        /** Whether null values are written out in request bodies (shared by every config). */
        var serializeNulls: Boolean = false
    }
}
