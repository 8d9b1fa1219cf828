package com.cyritra.app.core_ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cyritra.app.core_ui.R

/** The views of core_ui_price_validity_timer.xml. */
class CoreUiPriceValidityTimerBinding private constructor(val tvValidFor: TextView) : ViewBinding {
    override fun getRoot(): View = tvValidFor

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CoreUiPriceValidityTimerBinding {
            val root = inflater.inflate(R.layout.core_ui_price_validity_timer, parent, false)
            if (attach) parent?.addView(root)
            return CoreUiPriceValidityTimerBinding(root as TextView)
        }
    }
}
