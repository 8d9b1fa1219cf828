package com.prilalia.custom

import android.app.Activity
import android.os.Looper
import com.android.commonsdk.PirimidWrapper
import com.android.commonsdk.activity.BaseActivity
import com.android.commonsdk.activity.LoginActivity
import com.cyritra.app.feature_lending_common.shared.domain.usecase.impl.HeaderBuilder
import com.lanlaria.lanlaria_sdk.LanlariaUserStatus
import com.lanlaria.lanlaria_sdk.interfaces.AuthSessionCallback
import com.lanlaria.lanlaria_sdk.interfaces.LinkedAccountsListener
import com.lanlaria.lanlaria_sdk.interfaces.OtpReferenceListener
import com.lanlaria.lanlaria_sdk.models.input.Account
import com.lanlaria.lanlaria_sdk.models.input.DataFilter
import com.lanlaria.lanlaria_sdk.models.output.AccountsResponse
import com.lanlaria.lanlaria_sdk.models.output.AuthSessionParams
import com.lanlaria.lanlaria_sdk.models.output.ConsentDetail
import com.lanlaria.lanlaria_sdk.models.output.ConsentDetailsResponse
import com.lanlaria.lanlaria_sdk.models.output.Fip
import com.lanlaria.lanlaria_sdk.models.output.FipList
import com.prilalia.custom.models.input.MultipleFIPRequest
import com.prilalia.custom.models.input.RequestBody
import com.prilalia.custom.models.input.ResponseBody
import com.prilalia.custom.models.output.Identifier
import com.prilalia.custom.remote.AccountAggregatorServer
import com.prilalia.custom.remote.OnemoneyApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import listeners.ConsentDetailsListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

const val PHONE = "9876543210"
const val CLIENT = "client-1"
const val SECRET = "secret-1"
const val BANK1 = "BANK1-FIP"
const val BANK2 = "BANK2-FIP"

/** The SDK's state as the host sets it up, with results delivered at once on the calling thread. */
fun state(baseUrl: String, activity: BaseActivity? = null) =
    SdkState(OnemoneyApi.create(baseUrl), CoroutineScope(Dispatchers.Unconfined), activity, CLIENT, SECRET, "org-1")

/** Records (method, first argument) of each call on the listeners of(); throwOn names a method that throws. */
class Calls(private val activity: Activity? = null, private val throwOn: String? = null) {
    val list = mutableListOf<Pair<String, Any?>>()
    val last get() = list.last()

    inline fun <reified T> of(): T = of(T::class.java)

    fun <T> of(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        when (method.name) {
            "getActivity" -> activity
            "hashCode" -> 0
            "equals" -> false
            "toString" -> type.simpleName
            else -> {
                list += method.name to args?.firstOrNull()
                if (method.name == throwOn) throw IllegalStateException(throwOn)
                null
            }
        }
    })
}

fun wrong(otp: String) = "%06d".format((otp.toInt() + 1) % 1_000_000)

class HostLoginActivity : LoginActivity() {
    var verified = false
    override fun onLoginVerified() { verified = true }
}

@RunWith(RobolectricTestRunner::class)
class AaJobsTest {
    private val server = AccountAggregatorServer(CLIENT, SECRET)
    private val calls = Calls()
    private val sdk = state(server.baseUrl)
    private val results = mutableListOf<Boolean>()
    private val result = ResultCallback(calls.of()) { results += it }

    @After fun stop() = server.close()

    private suspend fun signUp(phone: String): ResponseBody {
        val replies = mutableListOf<ResponseBody>()
        val callback = OtpRequestCallback(calls.of()) { replies += it }
        val headers = LinkedHashMap(HeaderBuilder.buildHeaders(CLIENT, SECRET, null, null))
        SignUpWithOtpCoroutine(sdk, headers, RequestBody(phone_number = phone), callback).run()
        val reference = replies.last().otp_reference!!
        verifySignUpOtp(sdk, RequestBody(phone, reference, wrong(server.otpFor(reference)!!)), callback)
        assertEquals("onError" to ApiError("INVALID_OTP", "Failure", "Invalid OTP"), calls.last)
        verifySignUpOtp(sdk, RequestBody(phone, reference, server.otpFor(reference)), callback)
        SignUpWithOtpCoroutine(sdk, headers, RequestBody(phone_number = phone), callback).run()
        assertEquals("onError" to ApiError("USER_ALREADY_EXISTS", "Failure", "User already exists"), calls.last)
        return replies[1]
    }

    @Test fun signUpSendsAndVerifiesItsOtp() = runBlocking {
        val reply = signUp(PHONE)
        assertEquals(reply.sessionId, sdk.sessionId)
        assertTrue(sdk.sessionId!!.isNotEmpty())
    }

    @Test fun loginOtpIsRequestedAndVerified() = runBlocking {
        server.addUser(PHONE)
        PirimidWrapper.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HostLoginActivity::class.java).setup().get()
        val events = mutableListOf<Any>()
        activity.analyticsApiManager = LoginActivity.AnalyticsApiManager { name, params -> events += name to params }
        sdk.activity = activity
        LoginUserFetcher(sdk, RequestBody(phone_number = "9000000000"), ListenerCallback(calls.of<OtpReferenceListener>())).fetch()
        val unknown = """{"errorCode":"USER_NOT_FOUND","errorMessage":"User not found"}"""
        assertEquals("onError" to ApiError("USER_NOT_FOUND", unknown, "User not found"), calls.last)
        LoginUserFetcher(sdk, RequestBody(phone_number = PHONE), ListenerCallback(calls.of<OtpReferenceListener>())).fetch()
        val reference = calls.last.second as String
        val otp = server.otpFor(reference)!!
        val callback = LoginCallback(LoginHandler(activity, calls.of()))
        verifyLoginOtp(sdk, PHONE, reference, wrong(otp), callback)
        assertEquals("onError" to ApiError("INVALID_OTP", "Invalid OTP", "Invalid OTP"), calls.last)
        verifyLoginOtp(sdk, PHONE, reference, otp, callback)
        assertTrue(activity.verified)
        assertEquals(36, sdk.sessionId!!.length)
        assertEquals("USER_LOGGEDIN", LanlariaUserStatus.status)
        assertEquals(listOf("RLending_BankStatementFirstOtpScreen" to mapOf("action" to "otp_verified")), events)
    }

    @Test fun banksAreListedWithTheirIdentifiers() = runBlocking {
        signUp(PHONE)
        server.addBank(BANK1, "First Bank")
        FipListFetcher(sdk, FipListCallback(calls.of())).fetch()
        val banks = calls.last.second as FipList
        val bank = banks.fips.single() as Fip
        assertEquals(listOf(true, BANK1, "First Bank", 6, listOf("DEPOSIT")), listOf(banks.status, bank.fipId, bank.fipName, bank.otpLength, bank.fIs))
        assertEquals("[Identifier{identifier='null', identifierType='MOBILE'}]", bank.identifiers.toString())
    }

    @Test fun accountsAreDiscoveredLinkedAndListed() = runBlocking {
        signUp(PHONE)
        server.addBank(BANK1, "First Bank")
        server.addBank(BANK2, "Second Bank")
        server.addAccount(PHONE, BANK1, "XXXX1234", "SAVINGS")
        val discovery = DiscoveryCallback(calls.of())
        BulkDiscoveryFetcher(sdk, MultipleFIPRequest(listOf(BANK1), listOf(Identifier("9111111111", "MOBILE"))), discovery).fetch()
        assertEquals("onError" to ApiError("NO_ACCOUNTS_DISCOVERED", "FAILURE", "IDENTIFIER_NOT_VERIFIED"), calls.last)
        BulkDiscoveryFetcher(sdk, MultipleFIPRequest(listOf(BANK1, BANK2), listOf(Identifier(PHONE, "MOBILE"))), discovery).fetch()
        val found = calls.last.second as AccountsResponse
        assertEquals("SUCCESS", found.status)
        assertEquals("XXXX1234", (found.accounts.single() as Account).maskedAccNumber)
        assertEquals("[DiscoveryFailedFips{fipID='$BANK2', errorCode='NO_ACCOUNTS_FOUND'}]", found.discoveryFailedFips.toString())

        val link = OtpRequestCallback(calls.of<AuthSessionCallback>())
        SendOtpCoroutine(sdk, RequestBody(fipId = BANK2), link).run()
        assertEquals("onError" to ApiError("BANK_NOT_AVAILABLE_ERROR", "Failure", "Bank not available"), calls.last)
        SendOtpCoroutine(sdk, RequestBody(fipId = BANK1), link).run()
        val session = calls.last.second as AuthSessionParams
        val otp = server.otpFor(session.refNumber)!!
        verifyLinkOtp(sdk, RequestBody(otp_reference = session.refNumber, code = wrong(otp)), result)
        assertEquals("onError" to ApiError("INVALID_OTP", "Failure", "Invalid OTP"), calls.last)
        verifyLinkOtp(sdk, RequestBody(otp_reference = session.refNumber, code = otp), result)
        assertEquals(listOf(true), results)

        AccountsLinkedFetcher(sdk, ListenerCallback(calls.of<LinkedAccountsListener>())).fetch()
        val linked = (calls.last.second as List<*>).single() as Account
        assertEquals(listOf("OTP", BANK1, 36), listOf(session.authType, linked.fipId, linked.linkRefNumber.length))
    }

    @Test fun consentIsShownApprovedAndRejected() = runBlocking {
        signUp(PHONE)
        val handle = server.createConsent(PHONE, "Loan underwriting", 6)
        ConsentDetailsFetcher(sdk, RequestBody(consentHandle = handle), ConsentDetailsCallback(calls.of())).fetch()
        val detail = (calls.last.second as ConsentDetailsResponse).consentDetails.single() as ConsentDetail
        assertEquals(listOf("Loan underwriting", "$PHONE@aa", CLIENT, ">=", 6), listOf(detail.purpose.text,
            detail.customer.id, detail.dataConsumer.id, (detail.dataFilters[0] as DataFilter).operator, detail.dataLife.value))

        ApproveConsentHandler(sdk, RequestBody(consentHandle = handle), result).approve()
        ApproveConsentHandler(sdk, RequestBody(consentHandle = handle), result).approve()
        val other = server.createConsent(PHONE, "Loan underwriting", 6)
        RejectConsentCoroutine(sdk, RequestBody(consentHandle = other), result).run()
        RejectConsentCoroutine(sdk, RequestBody(consentHandle = other), result).run()
        assertEquals(listOf(true, false, true), results)
        assertEquals("onError" to ApiError("BANK_NOT_AVAILABLE_ERROR", "Failure", "Bank not available"), calls.last)
        assertEquals(listOf("ACTIVE", "REJECTED"), listOf(server.consentStatus(handle), server.consentStatus(other)))
    }

    @Test fun consentDetailsTheHostFailsOnAreShownAsAnError() = runBlocking {
        signUp(PHONE)
        PirimidWrapper.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = Calls(activity, throwOn = "onConsentDetails").of<ConsentDetailsListener>()
        val handle = server.createConsent(PHONE, "Loan underwriting", 6)
        ConsentDetailsFetcher(sdk, RequestBody(consentHandle = handle), ConsentDetailsCallback(listener)).fetch()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Something went wrong. Try again", ShadowToast.getTextOfLatestToast())
    }

    @Test fun userHandleIsVerified() = runBlocking {
        signUp(PHONE)
        val headers = HashMap(HeaderBuilder.buildHeaders(CLIENT, SECRET, null, null))
        VerifyVuaHandler(sdk, headers, RequestBody(vua = "$PHONE@aa"), result).verify()
        VerifyVuaHandler(sdk, headers, RequestBody(vua = "nobody@aa"), result).verify()
        assertEquals(listOf(true, false), results)
    }
}
