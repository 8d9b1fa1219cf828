package com.cyritra.app.feature_buy_gold_v2.impl.ui.offers_list.brand_coupons

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cyritra.app.R
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.feature_coupon_api.domain.model.SpinOfferData
import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.BrandCoupon
import com.cyritra.app.feature_coupon_api.domain.model.brand_coupon.ScratchedCardState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json

/**
 * The partner brands' coupons of the arguments (`coupons`: a JSON list of [BrandCoupon]; an optional
 * `spinOffer`: [SpinOfferData] JSON, whose button opens the spin). A coupon under a scratch card shows
 * once the card is scratched.
 */
@AndroidEntryPoint
class BrandCouponsFragment : Hilt_BrandCouponsFragment(R.layout.feature_buy_gold_v2_fragment_brand_coupons) {
    val viewModel by viewModels<BrandCouponsViewModel>()

    private val json = Json { ignoreUnknownKeys = true }
    private lateinit var coupons: List<BrandCoupon>

    private val brandCouponClickAction: BrandCouponClickAction = { couponId, brandName, couponTitle ->
        viewModel.trackButtonClick(
            "Brand Coupon",
            mapOf("coupon_id" to couponId, "brand_name" to brandName.orEmpty(), "coupon_title" to couponTitle.orEmpty())
        )
    }

    private val scratchCardClickAction: ScratchCardClickAction = { coupon -> scratch(coupon) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        coupons = json.decodeFromString(requireArguments().getString("coupons")!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val spinOffer = requireArguments().getString("spinOffer")?.let { json.decodeFromString<SpinOfferData>(it) }
        val btnSpin = view.requireViewById<Button>(R.id.btnSpinOffer)
        btnSpin.isVisible = spinOffer != null
        btnSpin.text = spinOffer?.cta?.text ?: spinOffer?.title
        val onSpinClick = SwitchLambda(24, this, spinOffer)
        btnSpin.setOnClickListener { onSpinClick(it) }
        showCoupons()
    }

    private fun showCoupons() {
        val list = requireView().requireViewById<LinearLayout>(R.id.llBrandCoupons)
        list.removeAllViews()
        for (coupon in coupons) {
            val item = layoutInflater.inflate(R.layout.feature_buy_gold_v2_item_brand_coupon, list, false)
            val card = coupon.scratchCardDetails
            val scratchCard = item.requireViewById<TextView>(R.id.tvScratchCard)
            scratchCard.isVisible = card != null && !card.scratchState.equals(ScratchedCardState.SCRATCHED.name, true)
            scratchCard.text = card?.title ?: getString(R.string.feature_buy_gold_v2_scratch_to_reveal)
            val tvCoupon = item.requireViewById<TextView>(R.id.tvBrandCoupon)
            tvCoupon.isVisible = !scratchCard.isVisible
            tvCoupon.text = listOfNotNull(coupon.brandName, coupon.couponTitle).joinToString(": ")
            val onCouponClick = SwitchLambda(23, coupon, brandCouponClickAction)
            item.setOnClickListener { onCouponClick(it) }
            val onScratchClick = SwitchLambda(25, coupon, scratchCardClickAction)
            scratchCard.setOnClickListener { onScratchClick(it) }
            list.addView(item)
        }
    }

    /** Scratches [coupon]'s card, which then shows the coupon. */
    private fun scratch(coupon: BrandCoupon) {
        viewModel.trackButtonClick("Scratch Card", mapOf("coupon_id" to coupon.couponId.orEmpty()))
        coupons = coupons.map {
            if (it == coupon) it.copy(scratchCardDetails = it.scratchCardDetails?.copy(scratchState = ScratchedCardState.SCRATCHED.name)) else it
        }
        showCoupons()
    }
}
