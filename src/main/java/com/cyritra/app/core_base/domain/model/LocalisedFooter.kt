/*
 * Serializable set of optional footer, title, text and button labels; every property defaults to
 * null, so any may be omitted.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalisedFooter(
    val footer: String? = null,
    val subFooter: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val text: String? = null,
    val subText: String? = null,
    val desc: String? = null,
    val primaryCtaText: String? = null,
    val secondaryCtaText: String? = null
)
