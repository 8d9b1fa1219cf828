/*
 * Serializable token pair with an optional expiry time that defaults to null.
 */
package com.cyritra.app.core_network.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTokenWrapper(
    val accessToken: String,
    val refreshToken: String,
    val tokenExpiryTime: Long? = null
)
