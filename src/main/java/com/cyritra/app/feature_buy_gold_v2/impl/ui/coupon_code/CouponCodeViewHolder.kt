package com.cyritra.app.feature_buy_gold_v2.impl.ui.coupon_code

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.R
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.feature_coupon_api.domain.model.CouponCode
import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.CouponState
import java.text.DecimalFormat

/** What a coupon code's click asks of the screen that lists the codes. */
interface CouponCodeListener {
    fun onApplyCoupon(couponCode: CouponCode)

    fun onCouponActionClick(couponCode: CouponCode, position: Int)

    fun getCurrentAmount(): Float

    /** Raises the purchase amount by [diff] (the coupon's shortfall) to apply [couponCode]. */
    fun onIncreaseAmountClick(diff: Float, couponCode: CouponCode)
}

/** A coupon code's row: its code and title, and what a click does (apply, its own action, or buy more). */
class CouponCodeViewHolder(view: View, val listener: CouponCodeListener) : RecyclerView.ViewHolder(view) {
    val itemPosition: Int get() = adapterPosition

    private val tvTitle: TextView = view.requireViewById(R.id.tvCouponCodeTitle)
    private val tvAction: TextView = view.requireViewById(R.id.tvCouponCodeAction)

    fun bind(couponCode: CouponCode) {
        val context = itemView.context
        tvTitle.text = listOfNotNull(couponCode.couponCode, couponCode.title).joinToString(" · ")
        tvAction.text = when {
            couponCode.getCouponState() != CouponState.ACTIVE -> context.getString(R.string.feature_buy_gold_v2_coupon_inactive)
            couponCode.isEligible -> context.getString(R.string.feature_buy_gold_v2_coupon_apply)
            couponCode.hasCustomAction -> context.getString(R.string.feature_buy_gold_v2_coupon_unlock)
            else -> context.getString(R.string.feature_buy_gold_v2_coupon_add_more, formatAmount(couponCode.minimumAmount))
        }
        val onClick = SwitchLambda(21, couponCode, this)
        itemView.setOnClickListener { onClick(it) }
    }
}

/** An amount in rupees as shown: at most two decimals, none when whole. */
internal fun formatAmount(amount: Float): String = DecimalFormat("0.##").format(amount)
