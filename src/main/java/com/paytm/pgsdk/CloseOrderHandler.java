package com.paytm.pgsdk;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Takes the payment server's answer to a close-order request: the order's state goes to the merchant's
 * callback as a bundle (null when no answer came), then the payment activity finishes.
 */
public final class CloseOrderHandler {
    public final PaytmPGActivity activity;

    public CloseOrderHandler(PaytmPGActivity activity) {
        this.activity = activity;
    }

    /** Called from the network thread with the response body, or null when the call failed. */
    public void onResult(String responseBody) {
        Bundle state = null;
        if (responseBody != null) {
            try {
                JSONObject json = new JSONObject(responseBody);
                state = new Bundle();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    state.putString(key, json.getString(key));
                }
            } catch (JSONException e) {
                PaytmUtilsKt.logException(e);
                state = null;
            }
        }
        Bundle result = state;
        activity.runOnUiThread(() -> {
            PaymentSession.getInstance().getCallback().onState(result);
            activity.finish();
        });
    }
}
