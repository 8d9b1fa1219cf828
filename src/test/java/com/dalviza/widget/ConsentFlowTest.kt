package com.dalviza.widget

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cyritra.app.feature_lending_common.impl.ui.aa.CamsConsentStatus.FAILURE
import com.cyritra.app.feature_lending_common.impl.ui.aa.CamsConsentStatus.SUCCESS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ConsentFlowTest {
    /** Runs a consent against the local server up to the page's OTP check; returns the redirect it answers. */
    private fun ConsentRun.verify(server: ConsentServerStub, otp: (String) -> String): String {
        open()
        val page = httpGet(shadowOf(webView).lastLoadedUrl)
        assertTrue(page.contains("9000000001@aa"))
        val session = Regex("name=\"session\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val sms = server.texts.poll(5, TimeUnit.SECONDS)!!
        assertEquals("9000000001", sms.mobile)
        assertFalse(navigate("${server.baseUrl}/verify?session=$session"))
        return httpGet("${server.baseUrl}/verify?session=$session&otp=${otp(sms.text)}").removePrefix("302 ")
    }

    @Test
    fun consentWithTheTextedOtpSucceeds() = ConsentServerStub().use { server ->
        ConsentFragment.consentUrl = server.baseUrl
        val run = ConsentRun(consentRequest())
        val redirect = run.verify(server) { sms ->
            receiveSms(sms)
            Regex("\\d{6}").find((run.bridge("OtpFetchBridge") as OtpFetchBridge).FetchOtp())!!.value
        }
        shadowOf(run.webView).webViewClient.onPageFinished(run.webView, server.baseUrl)
        assertEquals(View.GONE, WebViewFragment.instance.progressView.visibility)
        assertTrue(run.navigate(redirect))
        assertTrue(run.consent.isFinishing)
        val event = run.result().single()
        assertEquals(SUCCESS, event.status)
        assertEquals("Y", event.consentResult!!.status)
        assertEquals(ConsentService::class.java.name, shadowOf(run.app).nextStoppedService.component!!.className)
        assertTrue(run.host.fragmentManager.fragments.none { it is ConsentFragment })
    }

    @Test
    fun wrongOtpEndsInFailure() = ConsentServerStub().use { server ->
        ConsentFragment.consentUrl = server.baseUrl
        val run = ConsentRun(consentRequest())
        assertTrue(run.navigate(run.verify(server) { "000000" }))
        assertEquals(-1, shadowOf(run.consent).resultCode)
        assertEquals(listOf(FAILURE), run.result().map { it.status })
    }

    @Test
    fun backTwiceLeavesWithN() {
        val run = ConsentRun(consentRequest())
        run.open()
        run.consent.onBackPressed()
        idle()
        assertTrue(shadowOf(run.webView).lastEvaluatedJavascript.contains("\"backicon\""))
        assertFalse(run.consent.isFinishing)
        run.consent.onBackPressed()
        val event = run.result().single()
        assertEquals(SUCCESS to "N", event.status to event.consentResult!!.status)
    }

    @Test
    fun incompleteRequestFailsWithoutStarting() {
        val run = ConsentRun(consentRequest(mobile = " "))
        assertEquals(listOf(FAILURE), run.events.events.map { it.status })
        assertNull(shadowOf(run.app).nextStartedService)
    }

    @Test
    fun resultWithoutConsentDataIsAFailure() {
        val run = ConsentRun(consentRequest())
        shadowOf(run.host).receiveResult(shadowOf(run.host).nextStartedActivityForResult.intent, 1, Intent())
        idle()
        assertEquals(listOf(FAILURE), run.events.events.map { it.status })
    }

    @Test
    fun smsReachesThePageThroughTheBridges() {
        val run = ConsentRun(consentRequest())
        run.open()
        val broadcasts = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(run.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts += intent.getStringExtra("smsMessageStr")
            }
        }, IntentFilter("CUSTOM_ACTION"))
        receiveSms("Your OTP is 123456")
        assertEquals(listOf("Your OTP is 123456"), broadcasts)
        assertEquals("Your OTP is 123456", (run.bridge("OtpReadBridge") as OtpReadBridge).getNewOpt())
        assertEquals("Your OTP is 123456", (run.bridge("ConsentFragment") as ConsentFragment).GetOtp())
        val fetch = run.bridge("OtpFetchBridge") as OtpFetchBridge
        assertEquals("Your OTP is 123456" to "", fetch.FetchOtp() to fetch.FetchOtp())
        assertEquals("ok", (run.bridge("WebAppBridge") as WebAppBridge).myAndroidMethod("otp_filled", "ok"))
        idle()
        assertTrue(shadowOf(run.webView).lastEvaluatedJavascript.contains("{key:\"otp_filled\",payload:\"ok\"}"))
    }

    @Test
    fun fullScreenVideoCoversTheWindow() {
        val run = ConsentRun(consentRequest())
        run.open()
        val chrome = shadowOf(run.webView).webChromeClient
        val video = View(run.consent)
        var hidden = false
        chrome.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        assertTrue((run.consent.window.decorView as FrameLayout).indexOfChild(video) >= 0)
        chrome.onHideCustomView()
        assertTrue(hidden && video.parent == null)
    }

    @Test
    fun mainActivityAsksForSmsPermission() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf(Manifest.permission.RECEIVE_SMS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
