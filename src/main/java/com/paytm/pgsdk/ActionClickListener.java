/*
 * Handles a button press on a dialog of the payment activity, with the action picked by an integer
 * mode fixed at construction. Mode 0 reads the merchant id, order id and transaction token from
 * the current session's order parameters. When both ids are present, it posts a JSON close-order
 * request asynchronously and hands the response to a callback that wraps the activity; without
 * both ids, it reports a null state to the session callback and finishes the activity. Any other
 * mode dismisses the activity's dialog if it is showing.
 */
package com.paytm.pgsdk;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes the order, and any other value only dismisses the
     * dialog.
     */
    public final int mode;
    public final PaytmPGActivity activity;

    public ActionClickListener(PaytmPGActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                synchronized (InstanceHolder.class) {
                    if (InstanceHolder.instance == null) {
                        InstanceHolder.instance = new InstanceHolder();
                    }
                }
                CloseOrderHandler closeOrderHandler = new CloseOrderHandler(activity);
                PaymentOrder order = PaymentSession.getInstance().order;
                String token;
                String mid;
                String orderId;
                HashMap<String, String> params;
                // The assignment inside the condition reads params only after order is known to be
                // non-null; if either is null, all three values stay null and no request is made.
                if (order != null && (params = order.params) != null) {
                    mid = params.get("MID");
                    orderId = params.get("ORDER_ID");
                    token = params.get("TXN_TOKEN");
                } else {
                    token = null;
                    mid = null;
                    orderId = null;
                }
                // Both ids are required, since they go into the query string and the body; the
                // token is optional and is simply left out of the head when absent.
                if (mid != null && orderId != null) {
                    // Ask the server to close the current order
                    String url = ConcatHelper.concat(new StringBuilder()
                            .append("https://" + PaymentSession.getHost() + "/theia/api/v2/closeOrder").append("?orderId=").append(orderId),
                            "&mid=", mid);
                    // The payload is a head/body envelope: head holds the token type, the optional
                    // token, the version and a millisecond timestamp, and body repeats the two
                    // ids.
                    JSONObject requestJson = new JSONObject();
                    JSONObject headJson = new JSONObject();
                    JSONObject bodyJson = new JSONObject();
                    try {
                        bodyJson.put("mid", mid);
                        bodyJson.put("orderId", orderId);
                        headJson.put("tokenType", "TXN_TOKEN");
                        if (token != null) {
                            headJson.put("token", token);
                        }
                        headJson.put("version", "v2");
                        headJson.put("requestTimestamp", System.currentTimeMillis());
                        requestJson.put("head", headJson);
                        requestJson.put("body", bodyJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                            requestJson.toString().getBytes());
                    Request request = new Request.Builder().url(url).header("content-type", "application/json")
                            .header("Accept", "application/json").post(body).build();
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    // Each press builds a new client with 30-second connect, write and read
                    // timeouts; enqueue runs the call on another thread, so onClick returns before
                    // any response arrives.
                    builder.connectTimeout(30L, unit).writeTimeout(30L, unit).readTimeout(30L, unit).build()
                            .newCall(request).enqueue(new CloseOrderCallback(closeOrderHandler));
                } else {
                    // With nothing to close, the session callback receives a null bundle and the
                    // activity ends at once.
                    PaymentSession.getInstance().getCallback().onState(null);
                    activity.finish();
                }
                return;
            }
            default:
                // Any exception from the showing check or the dismiss is logged here instead of
                // propagating out of the click handler.
                try {
                    if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                        this.activity.dialog.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    PaytmUtilsKt.logException(e);
                    return;
                }
        }
    }
}
