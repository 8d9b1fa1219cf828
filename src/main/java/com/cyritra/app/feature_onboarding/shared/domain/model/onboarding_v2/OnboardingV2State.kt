package com.cyritra.app.feature_onboarding.shared.domain.model.onboarding_v2

/** The onboarding v2 screen's state: its data from the server, once loaded. */
data class OnboardingV2State(val screenData: OnboardingV2ScreenData? = null)

data class OnboardingV2ScreenData(val footer: OnboardingV2Footer?)

/** The footer's call to action: its text and icon. */
data class OnboardingV2Footer(val text: String?, val iconUrl: String?)

/** What the onboarding v2 screen reports. */
sealed interface OnboardingV2Event {
    /** The footer's call to action was clicked. */
    data object FooterClicked : OnboardingV2Event
    /** The footer's progress has filled: the screen moves on by itself. */
    data object ProgressCompleted : OnboardingV2Event
}
