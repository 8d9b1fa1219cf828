package com.cyritra.app.core_base.util.onboarding

/**
 * Campaign kinds that an onboarding flow can be tied to.
 */
enum class OnboardingCampaignType {
    LENDING,
    P2P_INVESTMENT,
    MUTUAL_FUND,
    INSURANCE,
    NONE;
}
