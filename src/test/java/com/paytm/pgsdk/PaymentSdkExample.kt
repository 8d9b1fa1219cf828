package com.paytm.pgsdk

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The merchant's part: opens an order on the local payment server, starts the payment screen and cancels it.
 * mvn -B -o test -Dtest=PaymentSdkExample */
@RunWith(RobolectricTestRunner::class)
class PaymentSdkExample {
    @Test
    fun run() = PaymentServerStub().use { server ->
        var reported = false
        PaymentSession.setHost(server.host)
        val token = server.openOrder("MERCHANT1", "ORDER-1001")
        PaymentSession.getInstance().order = PaymentOrder(hashMapOf("MID" to "MERCHANT1", "ORDER_ID" to "ORDER-1001", "TXN_TOKEN" to token))
        PaymentSession.getInstance().setCallback(object : PaymentCallback {
            override fun onState(bundle: Bundle?) {
                println("onState ${bundle?.keySet()?.associateWith { bundle.getString(it) }}")
                reported = true
            }
            override fun onFailure(message: String?) = println("onFailure $message")
            override fun onBack() = Unit
            override fun onComplete() = Unit
            override fun onRetry() = Unit
            override fun onUrl(url: String?) = Unit
        })

        val activity = Robolectric.buildActivity(PaytmPGActivity::class.java).setup().get()
        println("content shown ${activity.contentView.isShown}, progress shown ${activity.progressView.isShown}")
        val host = Robolectric.buildActivity(Activity::class.java).create().get()
        println("network available ${isNetworkAvailable(host)}, wallet app installed ${isWalletAppInstalled(host)}")
        println("order as query ${bundleToQueryString(Bundle().apply { putString("MID", "MERCHANT1"); putString("ORDER_ID", "ORDER-1001") })}")

        activity.onBackPressed()
        println("cancel dialog showing ${activity.dialog.isShowing}")
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (!reported && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("server got ${server.received.poll()?.let { "${it.query} ${it.json}" }}")
        println("payment screen finishing ${activity.isFinishing}")
    }
}
