package com.cyritra.app.feature_coupon_api.domain.model.brand_coupon

import com.cyritra.app.core_base.domain.model.ScratchCardDetails
import kotlinx.serialization.Serializable

/** A partner brand's coupon; one with [scratchCardDetails] is hidden under a scratch card until scratched. */
@Serializable
data class BrandCoupon(
    val couponId: String? = null,
    val couponState: CouponState? = null,
    val brandName: String? = null,
    val couponTitle: String? = null,
    val scratchCardDetails: ScratchCardDetails? = null
)
