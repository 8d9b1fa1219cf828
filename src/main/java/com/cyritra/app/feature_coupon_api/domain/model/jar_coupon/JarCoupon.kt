package com.cyritra.app.feature_coupon_api.domain.model.jar_coupon

import kotlinx.serialization.Serializable

/** The app's own coupon: its code, title and the time left (ms) when it was fetched; no time: no expiry. */
@Serializable
data class JarCoupon(
    val couponCode: String,
    val title: String? = null,
    val validityInMillis: Long? = null
)
