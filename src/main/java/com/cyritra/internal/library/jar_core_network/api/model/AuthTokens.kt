package com.cyritra.internal.library.jar_core_network.api.model

/** The session's bearer tokens: the access token sent with each call, and the token that renews it. */
data class AuthTokens(val accessToken: String, val refreshToken: String?)
