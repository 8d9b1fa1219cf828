package com.cyritra.app.feature_buy_gold_v2.impl.ui.coupon_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyritra.app.R
import com.cyritra.app.base.data.event.HandleDeepLinkEvent
import com.cyritra.app.feature_coupon_api.domain.model.CouponCode
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus

/**
 * The coupon codes for a gold purchase of the arguments' amount (`coupons`: a JSON list of
 * [CouponCode]). A click applies an eligible coupon, opens a coupon's own action, or raises the
 * amount to the coupon's minimum and applies it.
 */
class CouponCodeListFragment : Fragment(R.layout.feature_buy_gold_v2_fragment_coupon_codes), CouponCodeListener {
    private var currentAmount = 0f
    private lateinit var coupons: List<CouponCode>
    private lateinit var tvAmount: TextView
    private lateinit var tvApplied: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentAmount = requireArguments().getFloat("amount")
        coupons = Json { ignoreUnknownKeys = true }.decodeFromString(requireArguments().getString("coupons")!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tvAmount = view.requireViewById(R.id.tvCouponAmount)
        tvApplied = view.requireViewById(R.id.tvAppliedCoupon)
        showAmount()
        view.requireViewById<RecyclerView>(R.id.rvCouponCodes).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = CouponCodeAdapter(coupons, this@CouponCodeListFragment)
        }
    }

    override fun onApplyCoupon(couponCode: CouponCode) {
        tvApplied.text = getString(R.string.feature_buy_gold_v2_coupon_applied, couponCode.couponCode)
    }

    /** The coupon's own action is a screen of the app, opened by its deep link. */
    override fun onCouponActionClick(couponCode: CouponCode, position: Int) {
        EventBus.getDefault().post(HandleDeepLinkEvent(couponCode.customActionDeeplink!!, "CouponCodeList"))
    }

    override fun getCurrentAmount() = currentAmount

    /** A shortfall of zero or less (the amount already qualifies) leaves the amount as it is. */
    override fun onIncreaseAmountClick(diff: Float, couponCode: CouponCode) {
        currentAmount += diff.coerceAtLeast(0f)
        showAmount()
        onApplyCoupon(couponCode)
    }

    private fun showAmount() {
        tvAmount.text = getString(R.string.feature_buy_gold_v2_coupon_amount, formatAmount(currentAmount))
    }

    private class CouponCodeAdapter(
        private val coupons: List<CouponCode>,
        private val listener: CouponCodeListener
    ) : RecyclerView.Adapter<CouponCodeViewHolder>() {
        override fun getItemCount() = coupons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CouponCodeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.feature_buy_gold_v2_item_coupon_code, parent, false),
            listener
        )

        override fun onBindViewHolder(holder: CouponCodeViewHolder, position: Int) = holder.bind(coupons[position])
    }
}
