/*
 * Holds nullable localised strings and an options list for kotlinx.serialization; because every
 * property defaults to null, any absent key decodes as null.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalisedBody(
    val loadingText: String? = null,
    val options: List<String>? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val text: String? = null,
    val subText: String? = null,
    val description: String? = null,
    val primaryCtaText: String? = null,
    val secondaryCtaText: String? = null
)
