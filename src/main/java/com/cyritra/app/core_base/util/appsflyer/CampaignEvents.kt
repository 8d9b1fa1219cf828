/*
 * Turns an install-attribution map into events emitted on a flow collector, in a fixed order:
 * first the ad-source update with its tracking map, then campaign data (only for a recognised
 * lending or P2P campaign), then a lending onboarding tracking event. The ad type comes from the
 * campaign name, and otherwise from the raw data.
 */
package com.cyritra.app.core_base.util.appsflyer

import com.cyritra.app.core_base.domain.appsflyer.SetCampaignData
import com.cyritra.app.core_base.domain.appsflyer.TrackLendingOnboardingEvent
import com.cyritra.app.core_base.domain.appsflyer.UpdateAdSourceAndTrackConversionData
import com.cyritra.app.core_base.domain.model.AdSourceData
import com.cyritra.app.core_base.util.onboarding.OnboardingCampaignType
import com.cyritra.app.core_preferences.api.AppPreferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.Clock

suspend fun FlowCollector<Any>.emitCampaignEvents(
    data: MutableMap<String, Any?>,
    appPreferences: AppPreferences
) {
    // Calling toString on a missing or null entry gives the text "null", so these fields are never
    // null.
    val mediaSource = data["media_source"].toString()
    val channel = data["af_channel"].toString()
    val adSet = data["adset"].toString()
    val campaign = data["campaign"].toString()
    val agency = data["agency"].toString()
    val status = data["af_status"].toString()
    // The install time is the moment this function runs, not any timestamp from the map.
    val conversionTime = Clock.System.now().toEpochMilliseconds().toString()
    // Matched by exact campaign name; for example "investment_campaign_" gives "P2P_INVESTMENT",
    // while any other name falls back to af_ad_type.
    val adType = when (campaign) {
        "lending_campaign", "[Test 22] Lending_campaign" -> {
            "LENDING"
        }
        "investment_campaign_" -> {
            "P2P_INVESTMENT"
        }
        else -> {
            data["af_ad_type"].toString()
        }
    }
    val deeplink = data["af_dp"]?.toString()
    val onboardingCampaignTypeName = appPreferences.getOnboardingCampaignTypeName()
    val adSourceData = AdSourceData(
        mediaSource = mediaSource,
        channel = channel,
        adSet = adSet,
        campaign = campaign,
        agency = agency,
        status = status,
        installTime = conversionTime,
        afAdType = adType,
        deeplink = deeplink,
        onboardingCampaignTypeName = onboardingCampaignTypeName
    )
    // Unlike the fields above, missing optional keys here become empty strings rather than "null".
    val afData = mapOf(
        "af_agency" to agency,
        "af_channel" to channel,
        "af_adset" to adSet,
        "af_campaign" to campaign,
        "af_campaign_id" to (data["campaign_id"]?.toString() ?: ""),
        "af_ad_type" to adType,
        "af_is_first_launch" to (data["is_first_launch"]?.toString() ?: ""),
        "af_media_source" to mediaSource,
        "af_status" to status,
        "af_http_referrer" to (data["http_referrer"]?.toString() ?: ""),
        "deeplink" to (data["af_dp"]?.toString() ?: "")
    )
    emit(UpdateAdSourceAndTrackConversionData(adSourceData, afData))
    // The match is case-sensitive: "[Test 22] Lending_campaign" gets the LENDING ad type above but
    // no onboarding type here.
    val onboardingCampaignType = when {
        adSourceData.campaign?.contains("lending_campaign") == true -> {
            OnboardingCampaignType.LENDING
        }
        adSourceData.campaign == "investment_campaign_" -> {
            OnboardingCampaignType.P2P_INVESTMENT
        }
        else -> {
            null
        }
    }
    // Campaigns of any other kind emit no SetCampaignData.
    if (onboardingCampaignType != null) {
        emit(
            SetCampaignData(
                campaignId = data["campaign_id"].toString(),
                campaignType = onboardingCampaignType
            )
        )
    }
    // Emitted for every call, even when the campaign is not a lending one.
    emit(
        TrackLendingOnboardingEvent(
            deeplink = adSourceData.deeplink ?: "",
            campaign = adSourceData.campaign ?: "",
            mediaSource = adSourceData.mediaSource ?: ""
        )
    )
}
