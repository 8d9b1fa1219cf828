package com.paytm.pgsdk;

import java.util.HashMap;

/**
 * The order being paid: its parameters by name (MID, ORDER_ID, TXN_TOKEN ...).
 */
public final class PaymentOrder {
    public final HashMap<String, String> params;

    public PaymentOrder(HashMap<String, String> params) {
        this.params = params;
    }
}
