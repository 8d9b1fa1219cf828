package com.cyritra.app.core_preferences.api

/**
 * The app's stored settings. Only the members the code calls so far are declared here.
 */
interface AppPreferences {
    /** The language the user chose in the app, or "" when none was chosen. */
    fun getCurrentLanguageCode(): String

    /** The onboarding campaign type the user came in with, if any. */
    fun getOnboardingCampaignTypeName(): String?

    /** The signed-in user's access token, or null when there is none. */
    fun getAccessToken(): String?
}
