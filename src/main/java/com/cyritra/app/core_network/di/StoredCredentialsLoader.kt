/*
 * Reads the stored tokens from the manager's preferences, with no network call.
 */
package com.cyritra.app.core_network.di

import com.cyritra.internal.library.jar_core_network.api.model.AuthTokens

internal class StoredCredentialsLoader(
    private val manager: NetworkSessionManager
) {
    suspend fun load(): AuthTokens? {
        val access = manager.prefs.getAccessToken()
        val refresh = manager.prefs.getRefreshToken()
        // Null unless both are non-blank, so tokens blanked by refreshTokens yield null.
        return if (!access.isNullOrBlank() && !refresh.isNullOrBlank()) {
            AuthTokens(access, refresh)
        } else {
            null
        }
    }
}
