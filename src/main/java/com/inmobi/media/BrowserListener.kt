package com.inmobi.media

interface BrowserListener {
    fun openUrl(url: String, api: String)
    fun notifyAdStarted()
    fun notifyAdEnded()
}
