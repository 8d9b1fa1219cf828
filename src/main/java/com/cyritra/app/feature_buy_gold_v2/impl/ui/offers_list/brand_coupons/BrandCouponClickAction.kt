package com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.brand_coupons

import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.BrandCoupon

/** A click on an active brand coupon: its id, brand name and title. */
typealias BrandCouponClickAction = (couponId: String, brandName: String?, couponTitle: String?) -> Unit

/** A click on a brand coupon's scratch card that can be scratched. */
typealias ScratchCardClickAction = (coupon: BrandCoupon) -> Unit
