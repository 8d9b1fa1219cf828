/*
 * Token refresh simply delegates to resolveCredentials.
 */
package com.cyritra.app.core_network.di

import com.cyritra.internal.library.jar_core_network.api.model.AuthTokens

internal suspend fun NetworkSessionManager.refreshTokens(): AuthTokens? = resolveCredentials()
