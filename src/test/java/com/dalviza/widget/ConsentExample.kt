package com.dalviza.widget

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The host's part for the consent widget, against the local consent server: mvn -B -o test -Dtest=ConsentExample */
@RunWith(RobolectricTestRunner::class)
class ConsentExample {
    @Test
    fun run() = ConsentServerStub().use { server ->
        ConsentFragment.consentUrl = server.baseUrl
        val run = ConsentRun(consentRequest())
        run.open()
        val url = shadowOf(run.webView).lastLoadedUrl
        println("ConsentFragment.initialize -> ConsentActivity shows $url")
        val page = httpGet(url)
        println("consent page: ${Regex("<h3>(.*)</h3>").find(page)?.groupValues?.get(1)}")
        val sms = server.texts.poll(5, TimeUnit.SECONDS)!!
        println("server texted ${sms.mobile}: ${sms.text}")
        receiveSms(sms.text)
        val otp = Regex("\\d{6}").find((run.bridge("OtpFetchBridge") as OtpFetchBridge).FetchOtp())!!.value
        println("page read the OTP through OtpFetchBridge: $otp")
        val session = Regex("name=\"session\" value=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val redirect = httpGet("${server.baseUrl}/verify?session=$session&otp=$otp").removePrefix("302 ")
        println("page submitted the OTP, server redirected to $redirect (taken by the client: ${run.navigate(redirect)})")
        println("EventBus: ${run.result().map { "${it.status} ${it.consentResult?.status}" }}")
    }
}
