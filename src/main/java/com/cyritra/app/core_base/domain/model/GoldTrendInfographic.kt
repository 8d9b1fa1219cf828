package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

/**
 * The image or Lottie animation of a gold-trend tab. Both keys are optional.
 */
@Serializable
data class GoldTrendInfographic(
    val type: GoldTrendHomeScreenTabInfographicType? = null,
    val url: String? = null
)
