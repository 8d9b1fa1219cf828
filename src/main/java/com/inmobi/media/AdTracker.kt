package com.inmobi.media

/** A tracker URL pinged when its event happens; [extras] go with the ping as request headers. */
data class AdTracker(val eventType: String, val url: String, val extras: Map<String, String>? = null)
