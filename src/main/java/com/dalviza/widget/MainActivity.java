package com.dalviza.widget;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MainActivity extends AppCompatActivity {

    // Request code for SMS permission
    private static final int SMS_PERMISSION_REQUEST_CODE = 100;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v("commdjhbhfjer","dwjw");


        // Check for SMS permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
            // Request SMS permission
            Log.v("bbbbbbb","dmmmmmwjw");
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.RECEIVE_SMS},
                    SMS_PERMISSION_REQUEST_CODE);
        }
    }

    @JavascriptInterface
    public void sendOTPToWebView(String message) {

        try {
            // Always throws a NullPointerException
            throw null;
        } catch (Exception e) {
            Log.v("catchcoming","catchcoming");
            e.printStackTrace();
        }
    }
}
