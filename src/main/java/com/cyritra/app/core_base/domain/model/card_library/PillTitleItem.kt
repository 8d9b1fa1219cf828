package com.cyritra.app.core_base.domain.model.card_library

import kotlinx.serialization.Serializable

/**
 * One coloured text of a pill title. Both keys are optional.
 */
@Serializable
data class PillTitleItem(
    val text: String? = null,
    val color: String? = null
)
