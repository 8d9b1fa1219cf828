package com.cyritra.app.feature_onboarding.ui.onboarding_v2

import androidx.compose.runtime.n
import androidx.compose.ui.s
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2State
import com.paytm.pgsdk.OnboardingV2BottomSection

/** Restart blocks. Case 5: the onboarding v2 bottom section. */
class OnboardingV2Restart(
    private val modifier: s?, private val state: OnboardingV2State, private val onEvent: (Any?) -> Any?,
    private val changed: Int, private val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        OnboardingV2BottomSection(modifier, state, onEvent, composer as n, changed or 1)
        return Unit
    }
}
