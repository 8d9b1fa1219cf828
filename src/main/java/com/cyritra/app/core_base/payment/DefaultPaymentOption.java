/*
 * Holds a stateless PaymentOption object that callers share through the static instance field.
 */
package com.cyritra.app.core_base.payment;

public final class DefaultPaymentOption implements PaymentOption {
   public static final DefaultPaymentOption instance = new DefaultPaymentOption();
}
