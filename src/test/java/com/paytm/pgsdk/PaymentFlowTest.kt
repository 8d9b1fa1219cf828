package com.paytm.pgsdk

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {
    /** The merchant's callback: records each state it is given. */
    class StateRecorder : PaymentCallback {
        val states = mutableListOf<Bundle?>()
        override fun onState(bundle: Bundle?) { states.add(bundle) }
        override fun onFailure(message: String?) = Unit
        override fun onBack() = Unit
        override fun onComplete() = Unit
        override fun onRetry() = Unit
        override fun onUrl(url: String?) = Unit
    }

    private val merchant = StateRecorder()

    private fun startPayment(params: Map<String, String>?): PaytmPGActivity {
        PaymentSession.getInstance().order = params?.let { PaymentOrder(HashMap(it)) }
        PaymentSession.getInstance().setCallback(merchant)
        return Robolectric.buildActivity(PaytmPGActivity::class.java).setup().get()
    }

    /** Presses back, answers "Yes" in the cancel dialog and waits up to 10 s for the reported state. */
    private fun cancel(activity: PaytmPGActivity) {
        activity.onBackPressed()
        activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (merchant.states.isEmpty() && System.currentTimeMillis() < end)
    }

    @Test
    fun startShowsTheContentAndHidesTheProgress() {
        val activity = startPayment(null)
        assertEquals(View.VISIBLE, activity.contentView.visibility)
        assertEquals(View.GONE, activity.progressView.visibility)

        activity.contentView.visibility = View.GONE
        activity.progressView.visibility = View.VISIBLE
        VisibilityRunnable(activity, 1).run()
        assertEquals(View.VISIBLE, activity.contentView.visibility)
        assertEquals(View.VISIBLE, activity.progressView.visibility)
    }

    @Test
    fun cancelClosesTheOrderOnThePaymentServerAndReportsItsState() = PaymentServerStub().use { server ->
        PaymentSession.setHost(server.host)
        val token = server.openOrder("MID7", "ORD42")
        val activity = startPayment(mapOf("MID" to "MID7", "ORDER_ID" to "ORD42", "TXN_TOKEN" to token))
        cancel(activity)

        val sent = server.received.single()
        assertEquals(mapOf("orderId" to "ORD42", "mid" to "MID7"), sent.query)
        val head = sent.json.getJSONObject("head")
        assertEquals(listOf("TXN_TOKEN", token, "v2"), listOf(head["tokenType"], head["token"], head["version"]))
        assertEquals("MID7 ORD42", sent.json.getJSONObject("body").let { "${it["mid"]} ${it["orderId"]}" })
        val state = merchant.states.single()!!
        assertEquals("closed ORD42 MID7", "${state.getString("status")} ${state.getString("orderId")} ${state.getString("mid")}")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutTokenTheHeadLeavesItOutAndTheServerRefuses() = PaymentServerStub().use { server ->
        PaymentSession.setHost(server.host)
        server.openOrder("MID7", "ORD43")
        val activity = startPayment(mapOf("MID" to "MID7", "ORDER_ID" to "ORD43"))
        cancel(activity)

        assertFalse(server.received.single().json.getJSONObject("head").has("token"))
        assertEquals("refused", merchant.states.single()!!.getString("status"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutBothIdsNothingIsSentAndTheStateIsNull() = PaymentServerStub().use { server ->
        PaymentSession.setHost(server.host)
        for (params in listOf(null, mapOf("MID" to "MID7", "TXN_TOKEN" to "t"), mapOf("ORDER_ID" to "ORD44"))) {
            merchant.states.clear()
            val activity = startPayment(params)
            cancel(activity)
            assertEquals(listOf<Bundle?>(null), merchant.states)
            assertTrue(activity.isFinishing)
        }
        assertTrue(server.received.isEmpty())
    }

    @Test
    fun unreachableServerReportsANullStateAndFinishes() {
        val host = PaymentServerStub().use { it.host }
        PaymentSession.setHost(host)
        val activity = startPayment(mapOf("MID" to "MID7", "ORDER_ID" to "ORD45", "TXN_TOKEN" to "t"))
        cancel(activity)
        assertEquals(listOf<Bundle?>(null), merchant.states)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherModesOnlyDismissTheDialog() {
        val activity = startPayment(null)
        ActionClickListener(activity, 1).onClick(null, DialogInterface.BUTTON_NEGATIVE)
        activity.onBackPressed()
        assertTrue(activity.dialog.isShowing)
        ActionClickListener(activity, 1).onClick(activity.dialog, DialogInterface.BUTTON_NEGATIVE)
        assertFalse(activity.dialog.isShowing)
        assertFalse(activity.isFinishing)
        assertTrue(merchant.states.isEmpty())
    }
}
