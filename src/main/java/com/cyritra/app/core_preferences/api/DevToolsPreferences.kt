package com.cyritra.app.core_preferences.api

/** Settings a developer changes on a test build. */
interface DevToolsPreferences {
    /** The back end to call instead of the built-in host (a whole URL, e.g. http://127.0.0.1:8080/), or null. */
    fun getBaseUrlOverride(): String?
}
