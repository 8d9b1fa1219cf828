/*
 * Receives payment flow outcomes: failure message, back, completion, state bundle, retry and URL.
 */
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaymentCallback {
    void onFailure(String message);

    void onBack();

    void onComplete();

    void onState(Bundle bundle);

    void onRetry();

    void onUrl(String url);
}
