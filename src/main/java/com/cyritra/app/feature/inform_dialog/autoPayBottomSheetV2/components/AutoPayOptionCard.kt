package com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.components

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.cyritra.app.base.data.livedata.SwitchLambda
import com.cyritra.app.core_ui.extension.setDebounceClickListener
import com.cyritra.app.feature.inform_dialog.autoPayBottomSheetV2.model.AutoPayOption

/** An auto-pay option's card: its title; a click hands the option's action type and id to [onOptionClick]. */
class AutoPayOptionCard(
    context: Context,
    option: AutoPayOption,
    val onOptionClick: (String, String) -> Unit
) : AppCompatTextView(context) {
    init {
        text = option.title
        textSize = 16f
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setDebounceClickListener(onClick = SwitchLambda(16, this, option)::invoke)
    }
}
