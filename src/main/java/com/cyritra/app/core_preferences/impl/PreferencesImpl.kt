package com.cyritra.app.core_preferences.impl

import android.content.Context
import android.content.SharedPreferences
import com.cyritra.app.core_preferences.api.AppPreferences

/** AppPreferences on the app's SharedPreferences file. */
class PreferencesImpl(context: Context) : AppPreferences {
    private val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getCurrentLanguageCode(): String = prefs.getString(KEY_LANGUAGE_CODE, "").orEmpty()

    override fun getOnboardingCampaignTypeName(): String? = prefs.getString(KEY_ONBOARDING_CAMPAIGN_TYPE, null)

    override fun getAccessToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    companion object {
        const val PREFS_NAME = "app_preferences"
        const val KEY_LANGUAGE_CODE = "current_language_code"
        const val KEY_ONBOARDING_CAMPAIGN_TYPE = "onboarding_campaign_type_name"
        const val KEY_ACCESS_TOKEN = "access_token"
    }
}
