package com.dalviza.widget;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The consent page's message channel: native code and the page's own scripts post (key, payload)
 * messages, which reach the page shown in {@link #webView} as a window message {key, payload}.
 */
public final class ConsentMessageChannel {
    private static final ConsentMessageChannel INSTANCE = new ConsentMessageChannel();

    /** The consent page's web view, set while WebViewFragment shows it. */
    public WebView webView;

    public static ConsentMessageChannel getInstance() {
        return INSTANCE;
    }

    public void post(String key, String payload) {
        final WebView target = webView;
        if (target == null) return;
        final String script = "window.postMessage({key:" + JSONObject.quote(key)
                + ",payload:" + JSONObject.quote(payload) + "},'*');";
        // Bridges are called on the web view's JavaScript thread: the script runs on the UI thread.
        target.post(() -> target.evaluateJavascript(script, null));
    }
}
