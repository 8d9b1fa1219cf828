package com.cyritra.internal.library.jarcoreanalytics.api

/** The app's analytics: screens and views post named events with their values. */
interface AnalyticsApi {
    fun postEvent(event: String, values: Map<String, Any> = emptyMap())
}
