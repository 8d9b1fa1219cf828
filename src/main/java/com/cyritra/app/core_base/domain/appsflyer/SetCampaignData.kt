/*
 * Carries a campaign id and its OnboardingCampaignType together as a value of type
 * AppsFlyerEventSink.
 */
package com.cyritra.app.core_base.domain.appsflyer

import com.cyritra.app.core_base.util.onboarding.OnboardingCampaignType

data class SetCampaignData(
    val campaignId: String,
    val campaignType: OnboardingCampaignType
) : AppsFlyerEventSink
