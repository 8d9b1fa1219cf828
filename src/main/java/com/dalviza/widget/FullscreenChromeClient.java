package com.dalviza.widget;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public final class FullscreenChromeClient extends WebChromeClient {
    public final FrameLayout.LayoutParams layoutParams;
    public View customView;
    public CustomViewCallback customViewCallback;
    public Window window;

    public FullscreenChromeClient() {
        layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window = null;
    }


    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // If we're already viewing a custom view or if there is no window, tell
        // the callback that we're done before returning.
        if (customView != null || window == null) {
            customViewCallback.onCustomViewHidden();
            return;
        }

        // Add the custom view over the screen
        FrameLayout decorView = (FrameLayout) window.getDecorView();
        decorView.addView(view, layoutParams);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Save the custom view state
        customView = view;
        this.customViewCallback = customViewCallback;

        new Handler().postDelayed(new ImmersiveModeRunnable(view), 100);
    }

    @Override
    public void onHideCustomView() {
        // Tell WebKit if there is no custom view to hide.
        if (customView == null) return;
        // Remove the custom view
        if (window == null) return;
        ((FrameLayout) window.getDecorView()).removeView(customView);
        customView = null;

        // Tell the custom view callback we've hidden the custom view.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }
}
