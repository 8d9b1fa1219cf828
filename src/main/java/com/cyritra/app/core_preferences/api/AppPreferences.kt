package com.cyritra.app.core_preferences.api

/**
 * The app's stored settings. Only the members the code calls so far are declared here.
 */
interface AppPreferences {
    /** The language the user chose in the app, or "" when none was chosen. */
    fun getCurrentLanguageCode(): String

    /** The onboarding campaign type the user came in with, if any. */
    fun getOnboardingCampaignTypeName(): String?

    /** The session's tokens, null when none was stored; "" after a logout. */
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun setAccessToken(token: String)
    fun setRefreshToken(token: String)

    /** When the access token expires, in epoch milliseconds (0: unknown). */
    fun setAccessTokenExpiresIn(expiresAt: Long)
}
