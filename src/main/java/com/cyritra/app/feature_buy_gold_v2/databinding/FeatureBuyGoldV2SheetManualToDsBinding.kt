package com.cyritra.app.feature_buy_gold_v2.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cyritra.app.R

/** The views of feature_buy_gold_v2_sheet_manual_to_ds.xml. */
class FeatureBuyGoldV2SheetManualToDsBinding private constructor(private val rootView: View) : ViewBinding {
    val tvTitle = rootView.requireViewById<TextView>(R.id.tvTitle)
    val etAmount = rootView.requireViewById<EditText>(R.id.etAmount)
    val tvStatus = rootView.requireViewById<TextView>(R.id.tvStatus)
    val btnSetup = rootView.requireViewById<Button>(R.id.btnSetup)
    val btnLearnMore = rootView.requireViewById<Button>(R.id.btnLearnMore)
    val btnDismiss = rootView.requireViewById<Button>(R.id.btnDismiss)

    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FeatureBuyGoldV2SheetManualToDsBinding {
            val root = inflater.inflate(R.layout.feature_buy_gold_v2_sheet_manual_to_ds, parent, false)
            if (attach) parent?.addView(root)
            return FeatureBuyGoldV2SheetManualToDsBinding(root)
        }
    }
}
