package com.cyritra.app.feature_buy_gold_v2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cyritra.app.R
import com.cyritra.app.core_ui.input_layout.JarInputLayout
import com.cyritra.app.core_ui.widget.PriceValidityTimer

/** The views of feature_buy_gold_v2_fragment_buy_gold.xml. */
class FeatureBuyGoldV2FragmentBuyGoldBinding private constructor(private val rootView: View) : ViewBinding {
    val amountInput = rootView.requireViewById<JarInputLayout>(R.id.amountInput)
    val tvAmountHint = rootView.requireViewById<TextView>(R.id.tvAmountHint)
    val priceValidityTimer = rootView.requireViewById<PriceValidityTimer>(R.id.priceValidityTimer)
    val btnPayNow = rootView.requireViewById<Button>(R.id.btnPayNow)
    val llPaymentOptions = rootView.requireViewById<LinearLayout>(R.id.llPaymentOptions)
    val tvPaymentOptionsTitle = rootView.requireViewById<TextView>(R.id.tvPaymentOptionsTitle)
    val tvPaymentStatus = rootView.requireViewById<TextView>(R.id.tvPaymentStatus)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FeatureBuyGoldV2FragmentBuyGoldBinding {
            val root = inflater.inflate(R.layout.feature_buy_gold_v2_fragment_buy_gold, parent, false)
            if (attach) parent?.addView(root)
            return FeatureBuyGoldV2FragmentBuyGoldBinding(root)
        }
    }
}
