package com.lanlaria.lanlaria_sdk;

import android.util.Log;

/** The SDK's analytics: each event goes to the log. */
public final class LanlariaAnalytics {

    public static void logEvent(String event) {
        Log.i("LanlariaAnalytics", event);
    }
}
