package com.dalviza.widget

import android.app.Activity
import android.webkit.WebView

/**
 * EasyPay's hook on a payment page: the assist is offered for the page at [pageUrl], shown by
 * [activity]'s web view; when the web view finishes loading another page, [EasyPayAssistEnd] ends it (mode 4 of
 * MultiWebViewClient).
 */
class EasyPayPageHook(@JvmField val activity: Activity, @JvmField val pageUrl: String, webView: WebView) {
    init {
        webView.webViewClient = MultiWebViewClient(this, 4)
        active = this
    }

    companion object {
        /** The hook whose assist is on, or null once its page was left. */
        @JvmStatic
        var active: EasyPayPageHook? = null
    }
}

/** Run on the UI thread when the hooked web view leaves the assisted page: the assist ends. */
class EasyPayAssistEnd : Runnable {
    override fun run() {
        EasyPayPageHook.active = null
    }
}
