// Stand-in for the payment gateway's UPI-intent payment (its SDK hands the payment to a UPI app on the device),
// which can't run here. A billing stand-in: every payment comes back unpaid, as when the user leaves the UPI app
// without paying.
package com.cyritra.app.feature_one_time_payments.shared

import timber.log.Timber

object UpiIntentPayments {
    /** Asks [upiAppName] to pay [amount] rupees; [onResult] hears whether it was paid. */
    fun pay(upiAppName: String, amount: Float, onResult: (paid: Boolean) -> Unit) {
        Timber.i("UPI intent payment of %s in %s: not paid", amount, upiAppName)
        onResult(false)
    }
}
