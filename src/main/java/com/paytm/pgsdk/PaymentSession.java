package com.paytm.pgsdk;

/**
 * The payment in progress: the merchant's order and callback, and the host of the payment server.
 */
public final class PaymentSession {
    private static PaymentSession instance;
    private static volatile String host;

    public volatile PaymentOrder order;
    private volatile PaymentCallback callback;

    public static synchronized PaymentSession getInstance() {
        if (instance == null) {
            instance = new PaymentSession();
        }
        return instance;
    }

    /** The payment server's host (and port), as in "host:port". */
    public static String getHost() {
        return host;
    }

    public static void setHost(String value) {
        host = value;
    }

    public PaymentCallback getCallback() {
        return callback;
    }

    public void setCallback(PaymentCallback value) {
        callback = value;
    }
}
