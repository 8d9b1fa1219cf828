/*
 * Clears the cached tokens of every BearerAuthProvider installed on the injected Ktor client, so
 * the next authenticated request loads tokens again.
 */
package com.cyritra.app.core_network.domain.use_case.impl

import com.cyritra.app.core_network.domain.use_case.ClearAuthUseCase
import io.ktor.client.HttpClient
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider

internal class ClearAuthTokensUseCaseImpl(
    private val httpClient: HttpClient,
) : ClearAuthUseCase {
    override fun clearAuthTokens() {
        // Only bearer providers are touched. If there are none, nothing happens.
        httpClient.authProviders
            .filterIsInstance<BearerAuthProvider>()
            .forEach { provider ->
                provider.clearToken()
            }
    }
}
