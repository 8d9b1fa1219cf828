package com.cyritra.app.feature_festive_mandate.impl.ui.landing_screen.components

import androidx.compose.runtime.n
import androidx.compose.ui.s
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopaySavingData
import com.paytm.pgsdk.AutopaySavingCard

/** Merged lambdas. Case 19: the restart block of the autopay saving card. */
class LandingScreenLambdas(
    private val changed: Int, private val caseIndex: Int, private val modifier: s, private val data: AutopaySavingData,
    private val onClick: (Any?, Any?) -> Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AutopaySavingCard(modifier, data, onClick, composer as n, changed or 1)
        return Unit
    }
}
