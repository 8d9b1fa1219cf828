package com.cyritra.app.feature_coupon_api.domain.model.brand_coupon

/** A scratch card that hides a coupon: still to scratch, or scratched. */
enum class ScratchedCardState { AVAILABLE, SCRATCHED }
