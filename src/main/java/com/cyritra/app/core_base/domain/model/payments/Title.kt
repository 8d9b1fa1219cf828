package com.cyritra.app.core_base.domain.model.payments

import kotlinx.serialization.Serializable

/**
 * A styled text: all three keys are required and non-null.
 */
@Serializable(with = TitleSerializer::class)
data class Title(
    val color: String,
    val text: String,
    val type: String
)
