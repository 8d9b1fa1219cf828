package com.inmobi.media

/** Set on the in-app browser activity: hands its start and end on to the ad's callbacks. */
class BrowserActivityListener(ad: RenderedAd) {
    private val callbacks: BrowserListener = AdActivityCallbacks(ad)

    fun onBrowserStarted() = callbacks.notifyAdStarted()

    fun onBrowserEnded() = callbacks.notifyAdEnded()
}
