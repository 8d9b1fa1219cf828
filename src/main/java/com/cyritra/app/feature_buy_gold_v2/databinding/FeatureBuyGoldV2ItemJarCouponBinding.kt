package com.cyritra.app.feature_buy_gold_v2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cyritra.app.R

/** Holds a jar coupon's row (feature_buy_gold_v2_item_jar_coupon): its title and expiry countdown. */
class FeatureBuyGoldV2ItemJarCouponBinding private constructor(private val rootView: View) : ViewBinding {
    val tvJarCouponTitle: TextView = rootView.requireViewById(R.id.tvJarCouponTitle)
    val tvExpiry: TextView = rootView.requireViewById(R.id.tvExpiry)

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FeatureBuyGoldV2ItemJarCouponBinding =
            FeatureBuyGoldV2ItemJarCouponBinding(inflater.inflate(R.layout.feature_buy_gold_v2_item_jar_coupon, parent, false))
    }
}
