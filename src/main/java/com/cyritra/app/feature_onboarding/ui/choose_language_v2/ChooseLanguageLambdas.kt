package com.cyritra.app.feature_onboarding.ui.choose_language_v2

import androidx.compose.runtime.n
import androidx.compose.ui.s
import com.cyritra.app.feature_pre_cancellation_flow.data.models.common.proceed_talk_to_us_bs_data.PauseSavingsBsData
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapState
import com.paytm.pgsdk.PauseSavingsSheetContent
import com.paytm.pgsdk.WithdrawalMapScreen

/** Merged restart blocks: case 13 the pause-savings sheet, case 28 the withdrawal map screen. */
class ChooseLanguageLambdas(
    private val changed: Int, private val caseIndex: Int, private val modifier: s?, private val state: Any,
    private val onEvent: (Any?) -> Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        when (caseIndex) {
            13 -> PauseSavingsSheetContent(modifier!!, state as PauseSavingsBsData, onEvent, composer as n, changed or 1)
            28 -> WithdrawalMapScreen(modifier, state as WithdrawalMapState, onEvent, composer as n, changed or 1)
            else -> error("case $caseIndex")
        }
        return Unit
    }
}
