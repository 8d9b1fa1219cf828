package com.prilalia.custom

import com.android.commonsdk.activity.LoginActivity
import com.cyritra.app.feature_lending_common.shared.domain.usecase.impl.HeaderBuilder
import com.lanlaria.lanlaria_sdk.interfaces.LinkedAccountsListener
import com.lanlaria.lanlaria_sdk.interfaces.OtpReferenceListener
import com.lanlaria.lanlaria_sdk.models.output.AccountsResponse
import com.prilalia.custom.models.input.MultipleFIPRequest
import com.prilalia.custom.models.input.RequestBody
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each of the 13 handlers maps what goes wrong into the ApiError its listener gets. */
@RunWith(RobolectricTestRunner::class)
class AaErrorMappingTest {
    private var status = 500
    private var text = ""
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val bytes = text.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    @After fun stop() = server.stop(0)

    /** Runs every handler the way the host starts it after a login; returns what their listeners got. */
    private fun runAll(sdk: SdkState): List<Pair<String, Any?>> {
        sdk.sessionId = "session-1"
        val calls = Calls()
        val request = RequestBody(PHONE, "ref", "123456", BANK1, "handle", "$PHONE@aa")
        val headers = HeaderBuilder.buildHeaders(CLIENT, SECRET, null, activity)
        val otp = OtpRequestCallback(calls.of())
        val result = ResultCallback(calls.of()) {}
        runBlocking {
            LoginUserFetcher(sdk, request, ListenerCallback(calls.of<OtpReferenceListener>())).fetch()
            verifyLoginOtp(sdk, PHONE, "ref", "123456", LoginCallback(LoginHandler(activity, calls.of())))
            SignUpWithOtpCoroutine(sdk, LinkedHashMap(headers), request, otp).run()
            verifySignUpOtp(sdk, request, otp)
            FipListFetcher(sdk, FipListCallback(calls.of())).fetch()
            BulkDiscoveryFetcher(sdk, MultipleFIPRequest(listOf(BANK1), emptyList()), DiscoveryCallback(calls.of())).fetch()
            AccountsLinkedFetcher(sdk, ListenerCallback(calls.of<LinkedAccountsListener>())).fetch()
            SendOtpCoroutine(sdk, request, otp).run()
            verifyLinkOtp(sdk, request, result)
            ConsentDetailsFetcher(sdk, request, ConsentDetailsCallback(calls.of())).fetch()
            ApproveConsentHandler(sdk, request, result).approve()
            RejectConsentCoroutine(sdk, request, result).run()
            VerifyVuaHandler(sdk, HashMap(headers), request, result).verify()
        }
        return calls.list
    }

    @Test fun httpErrorsErrorBodiesAndIoFailuresBecomeApiErrors() {
        val retry = "We are experiencing some difficulties at the moment. Please retry after sometime."
        val coded = """{"errorCode":"E1","errorMessage":"Bad"}"""
        val numbered = """{"errorCode":7,"errorMessage":"Bad"}"""
        val cases = listOf(
            Triple(401, """{"message":"Denied"}""", ApiError("401", "Denied", "Denied")),
            Triple(504, coded, ApiError("E1", "Bad", "Bad")),
            Triple(404, coded, ApiError("E1", coded, "Bad")),
            Triple(409, """{"message":"Busy"}""", ApiError(description = retry)),
            Triple(502, "<html>Bad gateway</html>", ApiError(description = retry)),
            // A value that is not a string (a number, JSON null) is no text: null, not a crash.
            Triple(401, """{"message":null}""", ApiError("401")),
            Triple(404, numbered, ApiError(null, numbered, "Bad")),
        )
        for ((code, body, expected) in cases) {
            status = code
            text = body
            assertEquals("$code $body", List(13) { "onError" to expected }, runAll(state("http://127.0.0.1:${server.address.port}/", activity)))
        }
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val failures = runAll(state("http://127.0.0.1:$closed/", activity))
        assertEquals(13, failures.size)
        failures.forEach { (method, error) ->
            assertEquals("onError", method)
            assertEquals(null, (error as ApiError).code)
            assertEquals(true, error.description!!.contains("127.0.0.1:$closed"))
        }
    }

    @Test fun anErrorInASuccessfulDiscoveryReachesTheResponse() {
        status = 200
        text = """{"status":"SUCCESS","accounts":[],"error":{"code":"E2","description":"Partly found"}}"""
        val calls = Calls()
        val sdk = state("http://127.0.0.1:${server.address.port}/", activity).apply { sessionId = "session-1" }
        runBlocking { BulkDiscoveryFetcher(sdk, MultipleFIPRequest(listOf(BANK1), emptyList()), DiscoveryCallback(calls.of())).fetch() }
        val error = (calls.last.second as AccountsResponse).error
        assertEquals("E2" to "Partly found", error.code to error.description)
    }

    @Test fun withoutAServerClientOnlyTheCallsThatMustAnswerReportAnError() {
        val sdk = state("http://127.0.0.1:${server.address.port}/", activity).apply { api = null }
        val codes = runAll(sdk).map { (it.second as ApiError).code }
        assertEquals(listOf("USER_NOT_FOUND", "INVALID_OTP ", "INTERNAL_SERVER_ERROR", "INVALID_CONSENT"), codes)
    }
}
