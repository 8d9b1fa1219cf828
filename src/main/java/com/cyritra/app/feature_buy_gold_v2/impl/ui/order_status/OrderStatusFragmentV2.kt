package com.cyritra.app.feature_buy_gold_v2.impl.ui.order_status

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cyritra.app.R
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.feature_buy_gold_v2.databinding.FeatureBuyGoldV2FragmentOrderStatusV2Binding
import com.cyritra.app.feature_one_time_payments_common.shared.PostPaymentRewardCard
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.json.Json

/**
 * A gold order's status screen: the order id (a click copies it) and the reward card earned with the payment, whose
 * call to action opens its link and leaves this screen. Arguments: `orderId`, and `rewardCard` as the back end's JSON.
 */
@AndroidEntryPoint
class OrderStatusFragmentV2 : Hilt_OrderStatusFragmentV2<FeatureBuyGoldV2FragmentOrderStatusV2Binding>() {
    val viewModel by viewModels<OrderStatusViewModelV2>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FeatureBuyGoldV2FragmentOrderStatusV2Binding =
        { inflater, parent, attachToParent -> FeatureBuyGoldV2FragmentOrderStatusV2Binding.inflate(inflater, parent, attachToParent) }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.orderIdView.setLabelAndValue(getString(R.string.order_id), requireArguments().getString("orderId")!!)
        binding.orderIdView.setValueClickListener { orderId ->
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(getString(R.string.order_id), orderId))
        }

        val rewardCard = Json.decodeFromString<PostPaymentRewardCard>(requireArguments().getString("rewardCard")!!)
        val onRewardCta = SwitchLambda(28, this, rewardCard)
        binding.rewardCard.bind(rewardCard) { onRewardCta(it) }
    }
}
