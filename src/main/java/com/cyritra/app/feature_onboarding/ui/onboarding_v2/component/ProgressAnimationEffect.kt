package com.cyritra.app.feature_onboarding.ui.onboarding_v2.component

import androidx.compose.animation.core.e
import com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2.OnboardingV2Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Effect: fills the footer's progress over [DURATION_MS], then reports [OnboardingV2Event.ProgressCompleted]. */
class ProgressAnimationEffect(
    private val progress: e, private val onEvent: (Any?) -> Any?, completion: Continuation<*>?
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? = (scope as CoroutineScope).launch {
        progress.animateTo(1f, DURATION_MS)
        onEvent(OnboardingV2Event.ProgressCompleted)
    }

    private companion object {
        const val DURATION_MS = 5000
    }
}
