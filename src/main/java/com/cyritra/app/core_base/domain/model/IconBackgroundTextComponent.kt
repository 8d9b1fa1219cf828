/*
 * Serializable display item pairing an icon URL, a background color and text, all optional.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class IconBackgroundTextComponent (
    val iconUrl: String? = null,
    val bgColor: String? = null,
    val text: String? = null
)
