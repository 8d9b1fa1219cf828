package com.cyritra.app.core_preferences.api

interface AppPreferences {
    /** The language the user chose in the app, or "" when none was chosen. */
    fun getCurrentLanguageCode(): String

    /** The signed-in user's access token, or null when there is none. */
    fun getAccessToken(): String?
}
