package com.cyritra.app.feature_coupon_api.domain.model.brand_coupon

/** Whether a coupon can be used now. */
enum class CouponState { ACTIVE, INACTIVE }
