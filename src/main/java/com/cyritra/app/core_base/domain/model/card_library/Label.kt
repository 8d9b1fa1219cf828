/*
 * Serializable label data in which the JSON key "enabled" maps to shouldShowLabelTopView, and
 * every field but text defaults to null.
 */
package com.cyritra.app.core_base.domain.model.card_library

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Label constructor(
    val text: TextList,
    val icon: String? = null,
    val backgroundColor: String? = null,
    val alignment: String? = null,
    @SerialName("enabled")
    val shouldShowLabelTopView: Boolean? = null,
)
