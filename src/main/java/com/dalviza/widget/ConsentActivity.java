package com.dalviza.widget;

import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/// Hosts the consent web view fragment provided by ConsentService.
public class ConsentActivity extends AppCompatActivity
        implements ServiceConnection {
    public ConsentService consentService;
    public WebViewFragment fragment;
    public boolean serviceBound = false;
    public long lastBackPressTime = 0;
    public final ConsentActivity serviceConnection = this;

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < 2000) { // 2000 ms = 2 seconds
            ConsentResult consentResult = new ConsentResult("N");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("CONSENT_DATA", consentResult);
            setResult(1, returnIntent);
            finish();
            super.onBackPressed();  // Proceed with the default back press behavior
        } else {
          ConsentMessageChannel.getInstance().post("backicon", "{action:'back_button_tapped',source:'android_button'}");
        }
        lastBackPressTime = currentTime; // Save the current time as the last back press time
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent);

        // Find the ImageView by its ID
        ImageView imageView = findViewById(R.id.imageView);

        // Log statement for debugging
        Log.v("ajiysssh", "akoa");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unbindService( serviceConnection);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if( !serviceBound ) 
        {
            connectWithService();
        }
    }

    /// Called from onResume() if a service connection to the consent service has not been established earlier.
    private void connectWithService()
    {
        Log.d( "ConsentActivity", "connectWithService: Enter" );

        final Intent intent = new Intent( this, ConsentService.class );
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        serviceBound = true;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) 
    {
        consentService = ((ConsentBinder) binder).service;

            Log.d( "ConsentActivity", "Add rerev Fragment from Activity" );

            if( consentService != null ) {
                Log.d( "ConsentActivity", "Add Fragment from Activity" );

                fragment = consentService.fragment;

                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

                fragmentTransaction
                        .add(R.id.consent_layout, fragment, "ConsentActivity#Fragment")
                        .commit();

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }

    }

    @Override
    public final void onServiceDisconnected(ComponentName name) 
    {
        consentService = null;
        serviceBound = false;
    }
}
