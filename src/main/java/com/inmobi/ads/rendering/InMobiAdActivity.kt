package com.inmobi.ads.rendering

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.inmobi.media.BrowserActivityListener

/** The SDK's own activity; type 100 is the in-app browser, which shows a click URL in a WebView. */
class InMobiAdActivity : Activity() {
    private var listener: BrowserActivityListener? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra(EXTRA_IN_APP_BROWSER_URL)
        if (intent.getIntExtra(EXTRA_AD_ACTIVITY_TYPE, 0) != TYPE_IN_APP_BROWSER || url == null) {
            finish()
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Links the landing page follows stay in this browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(url)
        listener = browserListener
        listener?.onBrowserStarted()
    }

    override fun onDestroy() {
        listener?.onBrowserEnded()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_AD_ACTIVITY_TYPE = "com.inmobi.ads.rendering.InMobiAdActivity.EXTRA_AD_ACTIVITY_TYPE"
        const val EXTRA_IN_APP_BROWSER_URL = "com.inmobi.ads.rendering.InMobiAdActivity.IN_APP_BROWSER_URL"
        const val TYPE_IN_APP_BROWSER = 100

        /** The container of a full-screen ad; the in-app browser has none. */
        @JvmStatic
        var adContainer: View? = null

        /** Told when the next browser activity starts and ends. */
        @JvmStatic
        var browserListener: BrowserActivityListener? = null
    }
}
