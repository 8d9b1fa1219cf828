package com.dalviza.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

public final class OtpReadBridge {
    public Activity activity;
    @JavascriptInterface
    public String getNewOpt() {
        SharedPreferences sharedPref = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Retrieve the value using the key
        String Newotp = sharedPref.getString("Otp", "default_value");
        return Newotp;
    }
}
