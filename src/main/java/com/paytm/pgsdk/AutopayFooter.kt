package com.paytm.pgsdk

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.n
import androidx.compose.ui.o
import androidx.compose.ui.s
import com.cyritra.app.core_compose_ui.component.ButtonComponents
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayHeader

/** The autopay saving card's footer: the selected option's call to action. */
object AutopayFooter {
    /** Shows [header]'s call to action (on [ctaModifier], if given); a click calls [onClick] with "cta" and the header. */
    fun Content(modifier: s, header: AutopayHeader, onClick: (Any?, Any?) -> Any?, ctaModifier: s?, composer: n, changed: Int) {
        Column(modifier, composer) {
            ButtonComponents.ActionButton(
                ctaModifier ?: o.b, header.ctaText.orEmpty(), { onClick("cta", header) }, null, false, 0L, true, null, 1,
                0L, 0xFF6637E4L, 0f, 0f, null, 0xFFFFFFFFL, 0L, 0L, 0f, null, null, null, 0f, composer, 0, 0, 0, 0
            )
        }
    }
}
