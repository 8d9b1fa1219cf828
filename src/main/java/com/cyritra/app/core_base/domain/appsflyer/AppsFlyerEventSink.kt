package com.cyritra.app.core_base.domain.appsflyer

/**
 * The events that campaign handling emits for the AppsFlyer tracker.
 */
interface AppsFlyerEventSink
