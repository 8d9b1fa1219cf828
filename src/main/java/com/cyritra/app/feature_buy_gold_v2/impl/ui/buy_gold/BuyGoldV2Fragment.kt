package com.cyritra.app.feature_buy_gold_v2.impl.ui.buy_gold

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.cyritra.app.R
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.base.ui.fragment.BaseFragment
import com.cyritra.app.feature_buy_gold_v2.databinding.FeatureBuyGoldV2FragmentBuyGoldBinding
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldPaymentSectionHeaderType
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldPaymentType
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldUpiApp
import com.cyritra.app.feature_one_time_payments.shared.UpiIntentPayments
import com.cyritra.app.feature_transaction.shared.ui.orZero
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Buys gold for the amount typed in while the quoted price holds. The pay button pays in the UPI app last
 * used (a tooltip points it out for a while); without one, it shows the UPI apps to pick from.
 */
class BuyGoldV2Fragment : BaseFragment<FeatureBuyGoldV2FragmentBuyGoldBinding>() {
    val viewModel by viewModels<BuyGoldV2ViewModel>()
    val tooltipBalloon: Lazy<Balloon> = lazy {
        Balloon.Builder(requireContext()).setText(getString(R.string.buy_gold_pay_now_tooltip))
            .setLifecycleOwner(viewLifecycleOwner).build()
    }
    var tooltipDismissJob: Job? = null

    override fun getBindingInflater() = FeatureBuyGoldV2FragmentBuyGoldBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.amountInput.setOnFocusChangeListener { _, hasFocus -> binding.tvAmountHint.isVisible = hasFocus }
        startPriceTimer()
        val upiApp = viewModel.recommendedUpiApp
        binding.btnPayNow.text = upiApp?.let { getString(R.string.buy_gold_pay_with, it.appName) } ?: getString(R.string.buy_gold_pay_now)
        val payNowClick = SwitchLambda(20, this, upiApp)
        binding.btnPayNow.setOnClickListener { payNowClick(it) }
        if (upiApp != null) binding.btnPayNow.post { showTooltip() }
    }

    private fun startPriceTimer() {
        binding.priceValidityTimer.start(viewModel.priceValidForMillis, onTick = { viewModel.priceValidForMillis = it }) {
            // The price is quoted anew for the next period.
            viewModel.priceValidForMillis = BuyGoldV2ViewModel.PRICE_VALIDITY_MILLIS
            startPriceTimer()
        }
    }

    private fun showTooltip() {
        if (!hasBinding()) return
        tooltipBalloon.value.showAlignTop(binding.btnPayNow)
        tooltipDismissJob = uiScope.launch {
            delay(TOOLTIP_MILLIS)
            tooltipBalloon.value.dismiss()
        }
    }

    /** Lists the UPI apps on the device; picking one pays in it. */
    fun showPaymentOptions() {
        val options = binding.llPaymentOptions
        options.isVisible = true
        options.removeViews(1, options.childCount - 1)
        binding.tvPaymentOptionsTitle.setText(if (viewModel.upiApps.isEmpty()) R.string.buy_gold_no_upi_app else R.string.buy_gold_choose_upi_app)
        viewModel.upiApps.forEach { app ->
            options.addView(TextView(requireContext()).apply {
                text = app.appName
                setOnClickListener {
                    viewModel.paymentSource = "PaymentOptions"
                    initiatePayment(BuyGoldPaymentType.JUSPAY_UPI_INTENT, BuyGoldUpiApp(app.appName, BuyGoldPaymentSectionHeaderType.UPI_APPS))
                }
            })
        }
    }

    /** Pays the amount typed in with [paymentType] in [upiApp], and shows whether it was paid. */
    fun initiatePayment(paymentType: BuyGoldPaymentType, upiApp: BuyGoldUpiApp) {
        val amount = binding.amountInput.editText.text.toString().toFloatOrNull().orZero()
        if (amount <= 0f) {
            binding.amountInput.editText.error = getString(R.string.buy_gold_enter_amount)
            return
        }
        viewModel.trackPaymentInitiated(paymentType, upiApp, amount)
        val onResult = { paid: Boolean ->
            binding.tvPaymentStatus.isVisible = true
            binding.tvPaymentStatus.text = getString(if (paid) R.string.buy_gold_paid else R.string.buy_gold_not_paid, upiApp.upiAppName)
        }
        when (paymentType) {
            BuyGoldPaymentType.JUSPAY_UPI_INTENT -> UpiIntentPayments.pay(upiApp.upiAppName, amount, onResult)
        }
    }

    companion object {
        const val TOOLTIP_MILLIS = 5_000L
    }
}
