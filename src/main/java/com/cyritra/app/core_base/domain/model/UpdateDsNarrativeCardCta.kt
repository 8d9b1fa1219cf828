/*
 * Serializable call to action with deeplink, text, colour and url, each null by default.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDsNarrativeCardCta(
    val ctaDeeplink: String? = null,
    val ctaText: String? = null,
    val ctaColor: String? = null,
    val url: String? = null
)
