package com.prilalia.custom

import com.android.commonsdk.PirimidWrapper
import com.cyritra.app.feature_lending_common.shared.domain.usecase.impl.HeaderBuilder
import com.lanlaria.lanlaria_sdk.interfaces.AuthSessionCallback
import com.lanlaria.lanlaria_sdk.interfaces.LinkedAccountsListener
import com.lanlaria.lanlaria_sdk.interfaces.OtpReferenceListener
import com.lanlaria.lanlaria_sdk.models.output.AuthSessionParams
import com.lanlaria.lanlaria_sdk.models.output.ConsentDetail
import com.lanlaria.lanlaria_sdk.models.output.ConsentDetailsResponse
import com.prilalia.custom.models.input.MultipleFIPRequest
import com.prilalia.custom.models.input.RequestBody
import com.prilalia.custom.models.input.ResponseBody
import com.prilalia.custom.models.output.Identifier
import com.prilalia.custom.remote.AccountAggregatorServer
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A host app's use of the SDK against the local server, from sign-up and login to consent; prints
 * what each call handed back. Run: mvn -B -o test -Dtest=AccountAggregatorExample
 */
@RunWith(RobolectricTestRunner::class)
class AccountAggregatorExample {
    @Test fun run() = runBlocking {
        AccountAggregatorServer(CLIENT, SECRET).use { server ->
            // What the server already holds: a user, two banks, an account, and a lender's consent request.
            server.addUser(PHONE)
            server.addBank(BANK1, "First Bank")
            server.addBank(BANK2, "Second Bank")
            server.addAccount(PHONE, BANK1, "XXXXXX4321", "SAVINGS")
            val consent = server.createConsent(PHONE, "Loan underwriting", 6)
            val rejected = server.createConsent(PHONE, "Marketing", 1)

            PirimidWrapper.init(RuntimeEnvironment.getApplication())
            val activity = Robolectric.buildActivity(HostLoginActivity::class.java).setup().get()
            val sdk = state(server.baseUrl, activity)
            val calls = Calls()
            val shown = mutableListOf<Any?>()
            val result = ResultCallback(calls.of()) { shown += it }
            suspend fun show(name: String, call: suspend () -> Unit) {
                calls.list.clear()
                shown.clear()
                call()
                println("$name -> ${calls.list.map { "${it.first}(${it.second})" } + shown}")
            }

            val signUp = OtpRequestCallback(calls.of()) { shown += it }
            val headers = HeaderBuilder.buildHeaders(CLIENT, SECRET, "org-1", activity)
            show("signUpUserWithOtp") { SignUpWithOtpCoroutine(sdk, LinkedHashMap(headers), RequestBody(phone_number = "9123456780"), signUp).run() }
            val signUpRef = (shown.single() as ResponseBody).otp_reference!!
            show("verifyOtpToSignUpUser") { verifySignUpOtp(sdk, RequestBody("9123456780", signUpRef, server.otpFor(signUpRef)), signUp) }

            show("loginUser") { LoginUserFetcher(sdk, RequestBody(phone_number = PHONE), ListenerCallback(calls.of<OtpReferenceListener>())).fetch() }
            val reference = calls.last.second as String
            val otp = server.otpFor(reference)!!
            val login = LoginCallback(LoginHandler(activity, calls.of()))
            show("verifyOtpToLoginUser, wrong OTP") { verifyLoginOtp(sdk, PHONE, reference, wrong(otp), login) }
            show("verifyOtpToLoginUser") { verifyLoginOtp(sdk, PHONE, reference, otp, login) }
            println("  login verified: ${activity.verified}, session ${sdk.sessionId}")

            show("getFipList") { FipListFetcher(sdk, FipListCallback(calls.of())).fetch() }
            val mobile = listOf(Identifier(PHONE, "MOBILE"))
            show("bulkAccountsDiscovery") { BulkDiscoveryFetcher(sdk, MultipleFIPRequest(listOf(BANK1, BANK2), mobile), DiscoveryCallback(calls.of())).fetch() }
            show("sendOtpToLinkBulkAccounts") { SendOtpCoroutine(sdk, RequestBody(fipId = BANK1), OtpRequestCallback(calls.of<AuthSessionCallback>())).run() }
            val linkRef = (calls.last.second as AuthSessionParams).refNumber
            show("verifyOtpToLinkAccount") { verifyLinkOtp(sdk, RequestBody(otp_reference = linkRef, code = server.otpFor(linkRef)), result) }
            show("getAccountsLinked") { AccountsLinkedFetcher(sdk, ListenerCallback(calls.of<LinkedAccountsListener>())).fetch() }

            show("getConsentDetails") { ConsentDetailsFetcher(sdk, RequestBody(consentHandle = consent), ConsentDetailsCallback(calls.of())).fetch() }
            val detail = (calls.last.second as ConsentDetailsResponse).consentDetails[0] as ConsentDetail
            println("  ${detail.purpose}, ${detail.fiTypes} from ${detail.fiDataRange.from} to ${detail.fiDataRange.to}, until ${detail.consentExpiry}")
            show("approveConsentWithoutOTP") { ApproveConsentHandler(sdk, RequestBody(consentHandle = consent), result).approve() }
            show("rejectConsentWithoutOTP") { RejectConsentCoroutine(sdk, RequestBody(consentHandle = rejected), result).run() }
            println("  consents on the server: ${server.consentStatus(consent)}, ${server.consentStatus(rejected)}")
            show("verifyVua") { VerifyVuaHandler(sdk, HashMap(headers), RequestBody(vua = "$PHONE@aa"), result).verify() }
        }
    }
}
