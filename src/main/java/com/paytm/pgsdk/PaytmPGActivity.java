package com.paytm.pgsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.cyritra.app.R;

/**
 * The payment screen: shows its content once ready, and on back asks whether to cancel the transaction.
 */
public class PaytmPGActivity extends Activity {
    public AlertDialog dialog;
    public View contentView;
    public View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pgsdk_activity);
        contentView = findViewById(R.id.pgsdk_content);
        progressView = findViewById(R.id.pgsdk_progress);
        contentView.post(new VisibilityRunnable(this, 0));
    }

    @Override
    public void onBackPressed() {
        dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.pgsdk_cancel_transaction)
                .setPositiveButton(R.string.pgsdk_yes, new ActionClickListener(this, 0))
                .setNegativeButton(R.string.pgsdk_no, new ActionClickListener(this, 1))
                .show();
    }
}
