package com.cyritra.app.feature_jar_premier_league.impl.presentation.home

import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2Event

/** Merged lambdas. Case 11: the onboarding footer's click. */
class HomeLambdas(private val caseIndex: Int, private val onEvent: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = onEvent(OnboardingV2Event.FooterClicked)
}
