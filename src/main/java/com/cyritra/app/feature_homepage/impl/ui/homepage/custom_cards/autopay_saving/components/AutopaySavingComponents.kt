package com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import androidx.compose.ui.s
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayOption

/** Parts of the homepage's autopay saving card. */
object AutopaySavingComponents {
    /** The options in a row, each a button showing its title (and tag); the selected one can't be clicked. */
    fun OptionsSection(modifier: s, selected: AutopayOption?, options: List<*>, onSelect: (Any?) -> Any?, composer: n, changed: Int) {
        Row(modifier, composer) {
            options.forEach { item ->
                val option = item as AutopayOption
                Button({ onSelect(option) }, null, option != selected, composer) {
                    tc.b(option.title.orEmpty(), null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1,
                        null, null, composer, 0, 0, 0)
                    if (option.tag != null) {
                        tc.b(option.tag, null, 0xFF1EA787L, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1,
                            null, null, composer, 0, 0, 0)
                    }
                }
            }
        }
    }
}
