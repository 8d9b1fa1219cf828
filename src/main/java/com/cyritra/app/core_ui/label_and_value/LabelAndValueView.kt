package com.cyritra.app.core_ui.label_and_value

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.core_ui.databinding.CoreUiLabelAndValueViewBinding

/** A label with its value beside it; a click on the value can hand its text on. */
class LabelAndValueView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val binding = CoreUiLabelAndValueViewBinding.inflate(LayoutInflater.from(context), this)

    fun setLabelAndValue(label: String, value: String) {
        binding.tvLabel.text = label
        binding.tvValue.text = value
    }

    /** A click on the value hands its current text to [clickListener]; null ignores clicks. */
    fun setValueClickListener(clickListener: ((String) -> Unit)?) {
        val onClick = SwitchLambda(10, clickListener, this)
        binding.tvValue.setOnClickListener { onClick(it) }
    }
}
