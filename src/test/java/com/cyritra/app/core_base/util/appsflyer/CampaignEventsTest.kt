package com.cyritra.app.core_base.util.appsflyer

import com.cyritra.app.core_base.domain.appsflyer.SetCampaignData
import com.cyritra.app.core_base.domain.appsflyer.TrackLendingOnboardingEvent
import com.cyritra.app.core_base.domain.appsflyer.UpdateAdSourceAndTrackConversionData
import com.cyritra.app.core_base.util.onboarding.OnboardingCampaignType
import com.cyritra.app.core_preferences.api.AppPreferences
import com.cyritra.app.core_preferences.impl.PreferencesImpl
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Under Robolectric: the clock probes android.os.Build, which must not fail to load outside it and
// then stay broken for the Robolectric tests that run later in the same JVM.
@RunWith(RobolectricTestRunner::class)
class CampaignEventsTest {

    private val prefs: AppPreferences by lazy {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(PreferencesImpl.PREFS_NAME, 0).edit()
            .putString(PreferencesImpl.KEY_ONBOARDING_CAMPAIGN_TYPE, "LENDING").commit()
        PreferencesImpl(app)
    }

    private fun events(data: Map<String, Any?>) = runBlocking { flow { emitCampaignEvents(data.toMutableMap(), prefs) }.toList() }

    @Test
    fun lendingCampaignGivesAllThreeEvents() {
        val events = events(mapOf("campaign" to "lending_campaign", "campaign_id" to "c1", "media_source" to "ads", "af_dp" to "app://loan"))
        val update = events[0] as UpdateAdSourceAndTrackConversionData
        with(update.adSourceDataMap) {
            assertEquals(listOf("ads", "lending_campaign", "LENDING", "app://loan", "LENDING", "null"), listOf(mediaSource, campaign, afAdType, deeplink, onboardingCampaignTypeName, channel))
            assertTrue(installTime!!.toLong() > 0)
        }
        assertEquals("" to "LENDING", update.campaignDataMap["af_http_referrer"] to update.campaignDataMap["af_ad_type"])
        assertEquals(SetCampaignData("c1", OnboardingCampaignType.LENDING), events[1])
        assertEquals(TrackLendingOnboardingEvent("app://loan", "lending_campaign", "ads"), events[2])
    }

    @Test
    fun otherCampaignsTakeTheAdTypeFromTheDataAndSetNoCampaignType() {
        val events = events(mapOf("campaign" to "[Test 22] Lending_campaign"))
        assertEquals("LENDING", (events[0] as UpdateAdSourceAndTrackConversionData).adSourceDataMap.afAdType)
        assertEquals(TrackLendingOnboardingEvent("", "[Test 22] Lending_campaign", "null"), events.last())
        assertEquals(2, events.size)

        val summer = events(mapOf("campaign" to "summer", "af_ad_type" to "BANNER"))
        assertEquals("BANNER", (summer[0] as UpdateAdSourceAndTrackConversionData).adSourceDataMap.afAdType)
        val invest = events(mapOf("campaign" to "investment_campaign_"))
        assertEquals(SetCampaignData("null", OnboardingCampaignType.P2P_INVESTMENT), invest[1])
    }
}
