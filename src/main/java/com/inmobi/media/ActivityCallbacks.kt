package com.inmobi.media

/** An ad's lifecycle listener, told when the ad's activity has started. */
interface ActivityCallbacks {
    fun notifyStarted()
}
