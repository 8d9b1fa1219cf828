package com.cyritra.app.feature_coupon_api.domain.model

import com.cyritra.app.core_base.domain.model.PrimaryBtnCta
import kotlinx.serialization.Serializable

/** The spin offer shown with the brand coupons: its title and the button that opens the spin. */
@Serializable
data class SpinOfferData(
    val title: String? = null,
    val cta: PrimaryBtnCta? = null
)
