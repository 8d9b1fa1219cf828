package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

/**
 * A token with the time it stops being valid. Both keys are optional.
 */
@Serializable
data class SessionToken(
    val token: String? = null,
    val expiresAt: Long? = null
)
