/*
 * A marker interface with no methods: implementing it, as DefaultPaymentOption does, tags a type
 * as a PaymentOption.
 */
package com.cyritra.app.core_base.payment;

public interface PaymentOption {
}
