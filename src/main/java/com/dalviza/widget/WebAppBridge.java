package com.dalviza.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public final class WebAppBridge {

    public final WebViewFragment fragment;

    public WebAppBridge(WebViewFragment webViewFragment, Activity activity) {
        this.fragment = webViewFragment;
    }

    /**
     * This method can be called from the page's JavaScript.
     */
    @JavascriptInterface
    public String myAndroidMethod(String key, String payload) {
        ConsentMessageChannel.getInstance().post(key, payload);

        return payload;
    }

}
