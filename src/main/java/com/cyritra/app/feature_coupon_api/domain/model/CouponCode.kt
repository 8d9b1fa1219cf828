package com.cyritra.app.feature_coupon_api.domain.model

import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.CouponState
import kotlinx.serialization.Serializable

/**
 * A coupon code offered on a gold purchase. [state] is the state's name as the server sends it;
 * [isEligible] says whether the current amount qualifies; a coupon with [customActionDeeplink] has
 * its own action (opened by that link) instead of a plain apply.
 */
@Serializable
data class CouponCode(
    val couponCode: String,
    val title: String? = null,
    val state: String? = null,
    val isEligible: Boolean = false,
    val minimumAmount: Float = 0f,
    val customActionDeeplink: String? = null
) {
    val hasCustomAction: Boolean get() = customActionDeeplink != null

    /** The state, or null when the server's name is none of [CouponState]'s. */
    fun getCouponState(): CouponState? = CouponState.entries.firstOrNull { it.name == state }
}
