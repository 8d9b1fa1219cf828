package com.cyritra.app.feature_jar_premier_league.impl.presentation.booster.component

import androidx.compose.runtime.n
import androidx.compose.ui.s
import com.cyritra.app.feature_jar_premier_league.shared.presentation.claim_reward.ClaimRewardState
import com.paytm.pgsdk.ClaimRewardLottieScreen

/** Restart blocks. Case 1: the claim-reward Lottie screen. */
class BoosterRestart(
    private val modifier: s?, private val state: ClaimRewardState, private val onLottieEnd: () -> Any?,
    private val changed: Int, private val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ClaimRewardLottieScreen(modifier, state, onLottieEnd, composer as n, changed or 1)
        return Unit
    }
}
