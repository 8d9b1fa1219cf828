package com.cyritra.app.core_ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cyritra.app.core_ui.R

/** Holds core_ui_label_and_value_view's views, merged into their parent. */
class CoreUiLabelAndValueViewBinding private constructor(private val root: View) : ViewBinding {
    val tvLabel: TextView = root.requireViewById(R.id.tvLabel)
    val tvValue: TextView = root.requireViewById(R.id.tvValue)

    override fun getRoot(): View = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            CoreUiLabelAndValueViewBinding(inflater.inflate(R.layout.core_ui_label_and_value_view, parent, true))
    }
}
