package com.dalviza.widget;

import android.view.View;

/** Hides the system bars over a full-screen custom view (a page's video), so it fills the screen. */
public final class ImmersiveModeRunnable implements Runnable {
    private final View view;

    public ImmersiveModeRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
