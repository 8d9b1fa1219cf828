/*
 * Serializable holder of one required status string, with no default.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SELFIE(
    val status: String
)
