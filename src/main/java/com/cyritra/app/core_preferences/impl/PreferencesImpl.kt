package com.cyritra.app.core_preferences.impl

import android.content.Context
import android.content.SharedPreferences
import com.cyritra.app.core_preferences.api.AppPreferences
import com.cyritra.app.core_preferences.api.DevToolsPreferences

/** AppPreferences and DevToolsPreferences on the app's SharedPreferences file. */
class PreferencesImpl(context: Context) : AppPreferences, DevToolsPreferences {
    internal val prefs: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getCurrentLanguageCode(): String = prefs.getString(KEY_LANGUAGE_CODE, "").orEmpty()

    override fun getOnboardingCampaignTypeName(): String? = prefs.getString(KEY_ONBOARDING_CAMPAIGN_TYPE, null)

    override fun getAccessToken(): String? = prefs.getString(KEY_ACCESS_TOKEN, null)

    override fun getRefreshToken(): String? = prefs.getString(KEY_REFRESH_TOKEN, null)

    override fun setAccessToken(token: String) = prefs.edit().putString(KEY_ACCESS_TOKEN, token).apply()

    override fun setRefreshToken(token: String) = prefs.edit().putString(KEY_REFRESH_TOKEN, token).apply()

    override fun setAccessTokenExpiresIn(expiresAt: Long) = prefs.edit().putLong(KEY_ACCESS_TOKEN_EXPIRY, expiresAt).apply()

    override fun getBaseUrlOverride(): String? = prefs.getString(KEY_BASE_URL_OVERRIDE, null)

    companion object {
        const val PREFS_NAME = "app_preferences"
        const val KEY_LANGUAGE_CODE = "current_language_code"
        const val KEY_ONBOARDING_CAMPAIGN_TYPE = "onboarding_campaign_type_name"
        const val KEY_ACCESS_TOKEN = "ACCESS_TOKEN"
        const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
        const val KEY_ACCESS_TOKEN_EXPIRY = "ACCESS_TOKEN_EXPIRY_IN_MILLIS"
        const val KEY_BASE_URL_OVERRIDE = "DEV_TOOLS_BASE_URL"
    }
}
