package com.dalviza.widget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

public final class OtpFetchBridge {
    public Activity activity;

    @JavascriptInterface
    public String FetchOtp() {
        SharedPreferences sharedPref = activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Retrieve the value using the key
        String Newotp = sharedPref.getString("Otp", "");

        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("Otp");
        editor.apply();
        // Return the OTP value
        return Newotp;
    }
}
