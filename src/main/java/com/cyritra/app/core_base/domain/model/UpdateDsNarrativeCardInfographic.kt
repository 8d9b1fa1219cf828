/*
 * Two optional strings, text and assetUrl, both null when absent.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDsNarrativeCardInfographic(
    val text: String? = null,
    val assetUrl: String? = null
)
