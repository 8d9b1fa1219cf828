package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

/**
 * Every key is optional.
 */
@Serializable(with = SpinsJackpotPersonalisedScreenDetailsSerializer::class)
data class SpinsJackpotPersonalisedScreenDetails(
    val assetUrl: String? = null,
    val text: String? = null,
    val secondaryImage: String? = null
) {
    /** The form SpinsJackpotPersonalisedScreenDetailsSerializer calls, with the mask second. */
    constructor(assetUrl: String?, seen1: Int, text: String?, secondaryImage: String?) : this(assetUrl, text, secondaryImage)
}
