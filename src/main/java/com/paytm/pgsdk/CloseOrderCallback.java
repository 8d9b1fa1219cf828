package com.paytm.pgsdk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Hands the close-order call's outcome to its handler: the response body, or null when the call failed.
 */
public final class CloseOrderCallback implements Callback {
    private final CloseOrderHandler handler;

    public CloseOrderCallback(CloseOrderHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        PaytmUtilsKt.logException(e);
        handler.onResult(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            handler.onResult(body.string());
        }
    }
}
