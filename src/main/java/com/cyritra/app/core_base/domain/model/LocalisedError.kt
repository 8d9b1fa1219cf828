/*
 * Serializable set of error texts (title, subtitle, text, subtext and description), each optional
 * and defaulting to null.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalisedError (
    val title: String? = null,
    val subTitle: String? = null,
    val text: String? = null,
    val subText: String? = null,
    val description: String? = null
)
