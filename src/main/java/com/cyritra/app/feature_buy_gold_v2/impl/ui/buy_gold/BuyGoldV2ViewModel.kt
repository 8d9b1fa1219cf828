package com.cyritra.app.feature_buy_gold_v2.impl.ui.buy_gold

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.cyritra.app.AppComponent
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldPaymentType
import com.cyritra.app.feature_gold_common.shared.data.model.payment_option.BuyGoldUpiApp
import com.cyritra.app.feature_one_time_payments.shared.domain.model.UpiApp
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The buy-gold screen's data, from its arguments: the UPI apps on the device ("upiApps", comma-separated) and
 * the one last paid with ("lastUsed"), which the pay button offers while it is still on the device.
 */
class BuyGoldV2ViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {
    private val analyticsApi = ((application as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
        .appModule.analyticsApiProvider.get()
    val upiApps = savedStateHandle.get<String>("upiApps").orEmpty().split(',').filter { it.isNotBlank() }.map { UpiApp(it.trim()) }
    val recommendedUpiApp = upiApps.firstOrNull { it.appName == savedStateHandle.get<String>("lastUsed") }

    /** How long the quoted gold price still holds. */
    var priceValidForMillis = PRICE_VALIDITY_MILLIS

    /** Where the payment was started from: the pay button or the payment options. */
    var paymentSource = ""

    /** With no UPI app to offer on the pay button, the user picks how to pay. */
    fun shouldShowPaymentOptions() = recommendedUpiApp == null

    fun trackPaymentInitiated(paymentType: BuyGoldPaymentType, upiApp: BuyGoldUpiApp, amount: Float) {
        analyticsApi.postEvent(
            "BuyGold_PaymentInitiated",
            mapOf("paymentSource" to paymentSource, "paymentType" to paymentType.name, "upiApp" to upiApp.upiAppName,
                "section" to upiApp.sectionHeaderType.name, "amount" to amount),
        )
    }

    companion object {
        const val PRICE_VALIDITY_MILLIS = 5 * 60_000L
    }
}
