package com.dalviza.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.telephony.SmsMessage;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OTPReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        Log.v("mamd","sjv");

        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            BaseBundle dataBundle = intent.getExtras();

            if (dataBundle != null) {
                Object[] listOfPdus = (Object[]) dataBundle.get("pdus");

                if (listOfPdus != null) {
                    for (Object data : listOfPdus) {
                        SmsMessage message = SmsMessage.createFromPdu((byte[]) data);

                        if (message != null && message.getMessageBody() != null) {
                            String messageText = message.getMessageBody();

                            // Regular expression to find a 6-digit number in the message
                            String regex = "(\\d{6})";

                            // Creating Pattern object
                            Pattern pattern = Pattern.compile(regex);

                            // Creating Matcher object
                            Matcher matcher = pattern.matcher(messageText);

                            SharedPreferences sharedPref = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString("Otp", messageText);
                            // Apply changes
                            editor.apply();

                            Intent smsIntent = new Intent("CUSTOM_ACTION");
                            smsIntent.putExtra("smsMessageStr", messageText);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(smsIntent);

                        }
                    }
                }
            }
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

    @JavascriptInterface
    public String getValueFromJava() {
        Log.v("Hello from Java", "Hello from Java");
        return "Hello from Java!";
    }


}
