package com.dalviza.widget

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.cyritra.app.feature_lending_common.impl.ui.aa.ConsentStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The host app's screen that starts a consent run. */
class ConsentHostActivity : FragmentActivity(), ConsentHost

/** Collects the consent results posted on EventBus. */
class ConsentEvents {
    val events = mutableListOf<ConsentStatusEvent>()

    @Subscribe
    fun on(event: ConsentStatusEvent) {
        events += event
    }
}

fun consentRequest(mobile: String? = "9000000001") = ConsentRequest().apply {
    userId = "user-1"; clientTransactID = "txn-42"; fiuId = "fiu-1"; redirectionKey = "key-1"
    customerHandleId = "9000000001@aa"; customerMobile = mobile; useCaseId = "101"
    addFip = "N"; fipId = "fip-1"; triggerSmsEmail = "Y"
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** An SMS as the system delivers it (SMS_RECEIVED with one GSM deliver PDU, UCS-2 text). */
fun receiveSms(text: String) {
    val body = text.toByteArray(Charsets.UTF_16BE)
    val head = "000404812143000842010121000000" + "%02x".format(body.size)
    val pdu = head.chunked(2).map { it.toInt(16).toByte() }.toByteArray() + body
    RuntimeEnvironment.getApplication().sendBroadcast(
        Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
    idle()
}

/** A GET that doesn't follow redirects: the body, or "302 <Location>". */
fun httpGet(url: String): String = (URL(url).openConnection() as HttpURLConnection).run {
    instanceFollowRedirects = false
    if (responseCode == 302) "302 ${getHeaderField("Location")}" else inputStream.bufferedReader().readText()
}

/**
 * One consent run under Robolectric. The host calls ConsentFragment.initialize; [open] does Android's
 * part: it creates the ConsentService the fragment started, the ConsentActivity it started for a
 * result, and binds them.
 */
class ConsentRun(request: ConsentRequest) {
    val app = RuntimeEnvironment.getApplication()
    val host: ConsentHostActivity = Robolectric.buildActivity(ConsentHostActivity::class.java).setup().get()
    val events = ConsentEvents().also { EventBus.getDefault().register(it) }
    lateinit var consentIntent: Intent
    lateinit var consent: ConsentActivity
    lateinit var webView: WebView

    init {
        ConsentFragment().initialize(host, host, request)
        idle()
    }

    fun open() {
        val serviceIntent = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(ConsentService::class.java, serviceIntent).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, ConsentService::class.java),
            ComponentName(app, ConsentService::class.java), service.onBind(serviceIntent))
        consentIntent = shadowOf(host).nextStartedActivityForResult.intent
        consent = Robolectric.buildActivity(ConsentActivity::class.java, consentIntent).setup().get()
        idle()
        webView = WebViewFragment.instance.consentWebView
    }

    fun bridge(name: String): Any = shadowOf(webView).getJavascriptInterface(name)

    /** The page going to [url]: the web view asks its client first; true when the client took it. */
    fun navigate(url: String): Boolean = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
        object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    /** Hands the consent activity's result back to the host, as Android does; the results posted on EventBus. */
    fun result(): List<ConsentStatusEvent> {
        shadowOf(host).receiveResult(consentIntent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        idle()
        EventBus.getDefault().unregister(events)
        return events.events
    }
}
