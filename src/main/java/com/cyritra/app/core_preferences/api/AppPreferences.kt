package com.cyritra.app.core_preferences.api

/**
 * The app's stored settings. Only the members the code calls so far are declared here.
 */
interface AppPreferences {
    /** The onboarding campaign type the user came in with, if any. */
    fun getOnboardingCampaignTypeName(): String?
}
