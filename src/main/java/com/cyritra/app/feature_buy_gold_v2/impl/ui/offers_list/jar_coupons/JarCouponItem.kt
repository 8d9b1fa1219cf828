package com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.jar_coupons

import com.cyritra.app.base.util.toTimerText
import com.cyritra.app.feature_coupon_api.domain.model.jar_coupon.JarCoupon

/**
 * A jar coupon as its list shows it: the countdown to [expiresAt] (SystemClock.elapsedRealtime ms;
 * null: no expiry) written by [countdownFormatter] in [expiryFormat].
 */
data class JarCouponItem(
    val coupon: JarCoupon,
    val expiresAt: Long?,
    val expiryFormat: String,
    val countdownFormatter: CountdownFormatter
)

/**
 * Writes a time left as hours:minutes:seconds into an expiry text such as "Expires in %s"; a part
 * of a second counts as a whole one, so 00:00:00 shows only at the end.
 */
class CountdownFormatter {
    fun format(millisLeft: Long, expiryFormat: String): String = expiryFormat.format(millisLeft.toTimerText(true))
}
