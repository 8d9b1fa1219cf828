package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Both keys are required, even when their value is null.
 */
@Serializable(with = SpinLoanOfferInfoTitleSerializer::class)
data class SpinLoanOfferInfoTitle(
    val text: String?,
    val textColor: String?
) {
    /** The form SpinLoanOfferInfoTitleSerializer calls, mask first. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen1: Int, text: String?, textColor: String?) : this(text, textColor) {
        if ((seen1 and 3) != 3) throwMissingFieldException(seen1, 3, SpinLoanOfferInfoTitleSerializer.descriptor)
    }
}

/** The subtitle of a spin loan offer, shaped like its title. Both keys are optional. */
@Serializable
data class SpinLoanOfferInfoSubTitle(
    val text: String? = null,
    val textColor: String? = null
)

/** The primary button of a spin coupon. Both keys are optional. */
@Serializable
data class PrimaryBtnCta(
    val text: String? = null,
    val deeplink: String? = null
)

/** The tertiary button of a spin coupon. Both keys are optional. */
@Serializable
data class TertiaryBtnCta(
    val text: String? = null,
    val deeplink: String? = null
)
