package com.cyritra.app.feature_buy_gold_v2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cyritra.app.R
import com.cyritra.app.core_ui.label_and_value.LabelAndValueView
import com.cyritra.app.feature_one_time_payments_common.shared.ui.PostPaymentRewardCardView

/** Holds feature_buy_gold_v2_fragment_order_status_v2's views: the order id and the reward card. */
class FeatureBuyGoldV2FragmentOrderStatusV2Binding private constructor(private val root: View) : ViewBinding {
    val orderIdView: LabelAndValueView = root.requireViewById(R.id.orderIdView)
    val rewardCard: PostPaymentRewardCardView = root.requireViewById(R.id.rewardCard)

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FeatureBuyGoldV2FragmentOrderStatusV2Binding(
                inflater.inflate(R.layout.feature_buy_gold_v2_fragment_order_status_v2, parent, attachToParent)
            )
    }
}
