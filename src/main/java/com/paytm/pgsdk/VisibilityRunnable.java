/*
 * Runnable that makes the activity's content view visible and, in mode 0, also removes the
 * progress view from layout.
 */
package com.paytm.pgsdk;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    public final int mode;
    public final PaytmPGActivity activity;

    public VisibilityRunnable(PaytmPGActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.contentView.setVisibility(View.VISIBLE);
                this.activity.progressView.setVisibility(View.GONE);
                return;
            // Any nonzero mode leaves the progress view's visibility unchanged.
            default:
                this.activity.contentView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
