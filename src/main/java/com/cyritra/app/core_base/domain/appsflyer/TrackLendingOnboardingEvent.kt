/*
 * Holds three non-null strings, deeplink, campaign and media source, as an AppsFlyerEventSink
 * value.
 */
package com.cyritra.app.core_base.domain.appsflyer

data class TrackLendingOnboardingEvent(
    val deeplink: String,
    val campaign: String,
    val mediaSource: String,
) : AppsFlyerEventSink
