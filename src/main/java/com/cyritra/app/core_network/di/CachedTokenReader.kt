/*
 * Returns the stored access and refresh tokens as AuthTokens, or null when either one is blank.
 * When a recorded expiry time has passed, it returns whatever resolveCredentials supplies instead
 * of reading the stored tokens.
 */
package com.cyritra.app.core_network.di

import com.cyritra.app.core_preferences.impl.PreferencesImpl
import com.cyritra.internal.library.jar_core_network.api.model.AuthTokens
import kotlinx.datetime.Clock

// Reads the stored tokens, resolving fresh ones when the stored expiry has passed.
internal suspend fun NetworkSessionManager.readCachedTokens(): AuthTokens? {
    val typedPrefs = prefs as PreferencesImpl

    val expirationThreshold = (TypedPreferences.read(typedPrefs, "ACCESS_TOKEN_EXPIRY_IN_MILLIS", 0L, Long::class) as Number).toLong()
    // A zero threshold skips the expiry check. Otherwise, once the current epoch milliseconds
    // reach the threshold, the stored tokens are never read.
    if (expirationThreshold.toInt() != 0 && Clock.System.now().toEpochMilliseconds() >= expirationThreshold) {
        return resolveCredentials()
    }

    val accessToken = typedPrefs.getAccessToken()
    val refreshToken = typedPrefs.getRefreshToken()

    if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) {
        logger?.invoke("EMPTY_PREFS_FETCH", "", "")
    }

    // The log above fires only for null or empty values. This check also rejects whitespace-only
    // tokens, so a blank token returns null without being logged.
    return if (!accessToken.isNullOrBlank() && !refreshToken.isNullOrBlank()) {
        AuthTokens(accessToken, refreshToken)
    } else null
}
