package com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.jar_coupons

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.feature_buy_gold_v2.databinding.FeatureBuyGoldV2ItemJarCouponBinding
import com.cyritra.app.feature_coupon_api.domain.model.jar_coupon.JarCoupon

/** A jar coupon's row: its code and title, and a countdown to its expiry, ticking each second. */
class JarCouponViewHolder(
    val binding: FeatureBuyGoldV2ItemJarCouponBinding,
    val onCouponClick: (JarCoupon) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    private var countdown: CountDownTimer? = null

    fun bind(item: JarCouponItem) {
        binding.tvJarCouponTitle.text = listOfNotNull(item.coupon.couponCode, item.coupon.title).joinToString(" · ")
        val onClick = SwitchLambda(26, this, item.coupon)
        binding.root.setOnClickListener { onClick(it) }
        stopCountdown()
        binding.tvExpiry.isVisible = item.expiresAt != null
        val expiresAt = item.expiresAt ?: return
        val tick = SwitchLambda(27, this, item)
        countdown = object : CountDownTimer(expiresAt - SystemClock.elapsedRealtime(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tick(millisUntilFinished)
            }

            override fun onFinish() {
                tick(0L)
            }
        }.start()
    }

    fun stopCountdown() {
        countdown?.cancel()
        countdown = null
    }
}
