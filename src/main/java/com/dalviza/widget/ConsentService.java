package com.dalviza.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.webkit.WebStorage;

/**
 * Creates the consent web view fragment for the redirection URL it is started with.
 */
public class ConsentService extends Service
{
    public final ConsentBinder binder = new ConsentBinder(this);
    public WebViewFragment fragment;

    @Override
    public final IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();
        Log.d( "ConsentService", "onCreate" );
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Clear the web view's stored data
        WebStorage.getInstance().deleteAllData();
        fragment=null;
        Log.d( "ConsentService", "onDestroy" );
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.d( "ConsentService", "onStartCommand" );

        String redirectionUrl = intent.getStringExtra("REDIRECTION_URL");

        WebViewFragment.instance = new WebViewFragment();
        Bundle args = new Bundle();
        WebViewFragment.instance.setArguments(args);
        WebViewFragment.redirectionUrls.add(redirectionUrl);

        fragment = WebViewFragment.instance;

        return Service.START_NOT_STICKY | Service.START_REDELIVER_INTENT;
    }
}
