package com.dalviza.widget;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the consent page: loads the newest redirection URL into its web view, with the consent
 * client (MultiWebViewClient mode 0), the full-screen chrome client and the page's JS bridges.
 */
public class WebViewFragment extends Fragment {
    public static WebViewFragment instance;
    public static final List<String> redirectionUrls = new ArrayList<>();

    public WebView consentWebView;
    public View progressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        FrameLayout layout = new FrameLayout(activity);
        consentWebView = new WebView(activity);
        progressView = new ProgressBar(activity);
        layout.addView(consentWebView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(progressView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        WebSettings settings = consentWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        consentWebView.setWebViewClient(new MultiWebViewClient(this, MultiWebViewClient.DEFAULT_MODE));
        FullscreenChromeClient chromeClient = new FullscreenChromeClient();
        chromeClient.window = activity.getWindow();
        consentWebView.setWebChromeClient(chromeClient);

        OtpReadBridge otpRead = new OtpReadBridge();
        otpRead.activity = activity;
        OtpFetchBridge otpFetch = new OtpFetchBridge();
        otpFetch.activity = activity;
        ConsentFragment getOtp = new ConsentFragment();
        getOtp.context = activity;
        consentWebView.addJavascriptInterface(otpRead, "OtpReadBridge");
        consentWebView.addJavascriptInterface(otpFetch, "OtpFetchBridge");
        consentWebView.addJavascriptInterface(new WebAppBridge(this, activity), "WebAppBridge");
        consentWebView.addJavascriptInterface(getOtp, "ConsentFragment");
        ConsentMessageChannel.getInstance().webView = consentWebView;

        consentWebView.loadUrl(redirectionUrls.get(redirectionUrls.size() - 1));
        return layout;
    }

    @Override
    public void onDestroyView() {
        if (ConsentMessageChannel.getInstance().webView == consentWebView) {
            ConsentMessageChannel.getInstance().webView = null;
        }
        consentWebView.destroy();
        super.onDestroyView();
    }
}
