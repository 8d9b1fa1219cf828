package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

/**
 * A button of the gold SIP pre-cancellation screen. actionType holds a GoldSipPreCancellationCTAAction
 * name. Every key is optional.
 */
@Serializable(with = GoldSipPreCancellationCTADataSerializer::class)
data class GoldSipPreCancellationCTAData(
    val text: String? = null,
    val backgroundColour: String? = null,
    val deeplink: String? = null,
    val iconUrl: String? = null,
    val borderColour: String? = null,
    val actionType: String? = null
) {
    /** The form GoldSipPreCancellationCTADataSerializer calls, mask first; every key is optional. */
    constructor(
        seen1: Int,
        text: String?,
        backgroundColour: String?,
        deeplink: String?,
        iconUrl: String?,
        borderColour: String?,
        actionType: String?
    ) : this(text, backgroundColour, deeplink, iconUrl, borderColour, actionType)
}
