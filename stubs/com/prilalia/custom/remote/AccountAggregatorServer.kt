// Stand-in for the account-aggregator server that OnemoneyApi calls: a JDK HttpServer on 127.0.0.1
// (a free port; baseUrl is what the host's setting points the client at). It answers each call from
// its own state: its users, the OTPs it issued, sessions, the banks and the accounts they hold, the
// accounts discovered and linked, and the consents asked of its users. It sends no SMS: otpFor reads
// an issued OTP the way the user's phone would.
package com.prilalia.custom.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prilalia.custom.models.input.Category
import com.prilalia.custom.models.input.Customer
import com.prilalia.custom.models.input.DataConsumer
import com.prilalia.custom.models.input.DataFilter
import com.prilalia.custom.models.input.DataLife
import com.prilalia.custom.models.input.FIDataRange
import com.prilalia.custom.models.input.Frequency
import com.prilalia.custom.models.input.MultipleFIPRequest
import com.prilalia.custom.models.input.Purpose
import com.prilalia.custom.models.input.ResponseBody
import com.prilalia.custom.models.output.Account
import com.prilalia.custom.models.output.AccountVerficationData
import com.prilalia.custom.models.output.AuthSessionParameters
import com.prilalia.custom.models.output.ConsentDetail
import com.prilalia.custom.models.output.ConsentDetailsResponse
import com.prilalia.custom.models.output.DiscoveryFailedFip
import com.prilalia.custom.models.output.DiscoveryResponse
import com.prilalia.custom.models.output.ErrorDetail
import com.prilalia.custom.models.output.Fip
import com.prilalia.custom.models.output.FipList
import com.prilalia.custom.models.output.Identifier
import com.prilalia.custom.models.output.LinkedAccountsResponse
import com.prilalia.custom.models.output.LoginOtpResponse
import com.prilalia.custom.models.output.Result
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.LocalDate
import java.util.UUID

class AccountAggregatorServer(private val clientId: String, private val clientSecret: String) : AutoCloseable {
    private class Otp(val phone: String, val code: String, val fipId: String?)
    private class BankAccount(val phone: String, val fipId: String, val ref: String, val masked: String, val type: String) {
        var discovered = false
        var linkRef: String? = null
        fun model() = Account(fipId, ref, masked, type, linkRef)
    }
    private class Consent(val phone: String, val detail: ConsentDetail, var status: String = "PENDING")
    private class Failure(val code: Int, val body: Map<String, String>) : Exception()

    private val gson = Gson()
    private val random = SecureRandom()
    private val users = HashMap<String, String>() // phone -> VUA
    private val otps = HashMap<String, Otp>() // reference -> OTP
    private val sessions = HashMap<String, String>() // session id -> phone
    private val banks = ArrayList<Fip>()
    private val held = ArrayList<BankAccount>()
    private val consents = HashMap<String, Consent>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            val text = exchange.requestBody.reader().readText()
            val body = JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val (code, reply) = try {
                200 to answer(exchange.requestURI.path.trim('/'), exchange.requestHeaders, body)
            } catch (failure: Failure) {
                failure.code to failure.body
            } catch (e: RuntimeException) {
                400 to mapOf("message" to "Bad request")
            }
            val bytes = gson.toJson(reply).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @Synchronized fun addUser(phone: String) = "$phone@aa".also { users[phone] = it }

    @Synchronized fun addBank(fipId: String, name: String) {
        banks += Fip(fipId, name, fipId.substringBefore('-'), null, null, false, true, "ACTIVE", 6,
            listOf("DEPOSIT"), listOf(Identifier(null, "MOBILE")))
    }

    /** An account the bank fipId holds for phone; returns its reference. */
    @Synchronized fun addAccount(phone: String, fipId: String, maskedAccNumber: String, accType: String) =
        UUID.randomUUID().toString().also { held += BankAccount(phone, fipId, it, maskedAccNumber, accType) }

    /** A consent the data consumer (this client) asks of phone's user, for months of deposit data. */
    @Synchronized fun createConsent(phone: String, purpose: String, months: Int): String {
        val today = LocalDate.now()
        val detail = ConsentDetail(today.toString(), today.plusMonths(months.toLong()).toString(), "VIEW", "PERIODIC",
            listOf("PROFILE", "SUMMARY", "TRANSACTIONS"), listOf("DEPOSIT"), DataConsumer(clientId), Customer(users[phone]),
            Purpose("101", null, purpose, Category("Personal Finance")),
            FIDataRange(today.minusMonths(months.toLong()).toString(), today.toString()), DataLife("MONTH", months),
            Frequency("MONTH", 1), listOf(DataFilter("TRANSACTIONAMOUNT", ">=", "1000")))
        return UUID.randomUUID().toString().also { consents[it] = Consent(phone, detail) }
    }

    @Synchronized fun otpFor(reference: String) = otps[reference]?.code

    @Synchronized fun consentStatus(handle: String) = consents[handle]?.status

    override fun close() = server.stop(0)

    @Synchronized
    private fun answer(call: String, headers: Headers, body: JsonObject): Any = when (call) {
        "loginUser" -> {
            client(headers)
            val phone = body.str("phone_number")
            if (phone !in users) throw Failure(404, error("USER_NOT_FOUND", "User not found"))
            ResponseBody(otp_reference = issue(phone!!, null))
        }
        "verifyOtpToLoginUser" -> {
            client(headers)
            val phone = body.str("phone_number") ?: ""
            take(body, phone) ?: throw Failure(401, error("INVALID_OTP", "Invalid OTP"))
            LoginOtpResponse(true, open(phone), body.str("otp_reference"))
        }
        "signUpUserWithOtp" -> {
            client(headers)
            val phone = body.str("phone_number") ?: ""
            if (phone.isEmpty() || phone in users) ResponseBody(statusMessage = "Failure", error = ErrorDetail("USER_ALREADY_EXISTS", "User already exists"))
            else ResponseBody(otp_reference = issue(phone, null), statusMessage = "Success")
        }
        "verifyOtpToSignUpUser" -> {
            client(headers)
            val phone = body.str("phone_number") ?: ""
            if (take(body, phone) == null) ResponseBody(statusMessage = "Failure", error = ErrorDetail("INVALID_OTP", "Invalid OTP"))
            else ResponseBody(sessionId = open(phone).also { addUser(phone) }, statusMessage = "Success")
        }
        "getFipList" -> session(headers).let { FipList(true, banks.toList()) }
        "bulkAccountsDiscovery" -> discover(session(headers), gson.fromJson(body, MultipleFIPRequest::class.java))
        "getAccountsLinked" -> {
            val phone = session(headers)
            LinkedAccountsResponse("SUCCESS", null, held.filter { it.phone == phone && it.linkRef != null }.map { it.model() })
        }
        "sendOtpToLinkBulkAccounts" -> {
            val phone = session(headers)
            val fipId = body.str("fipId")
            if (held.none { it.phone == phone && it.fipId == fipId && it.discovered }) AccountVerficationData("FAILURE")
            else AccountVerficationData("SUCCESS", AuthSessionParameters("OTP", issue(phone, fipId)))
        }
        "verifyOtpToLinkAccount" -> {
            val phone = session(headers)
            val otp = take(body, phone)
            if (otp == null) Result("FAILURE")
            else Result("SUCCESS").also {
                held.filter { it.phone == phone && it.fipId == otp.fipId && it.discovered }.forEach { it.linkRef = UUID.randomUUID().toString() }
            }
        }
        "getConsentDetails" -> ConsentDetailsResponse("SUCCESS", listOf(consent(headers, body).detail))
        "approveConsentWithoutOTP" -> decide(consent(headers, body), "ACTIVE")
        "rejectConsentWithoutOTP" -> decide(consent(headers, body), "REJECTED")
        "verifyVua" -> {
            client(headers)
            Result(if (body.str("vua") in users.values) "SUCCESS" else "FAILURE")
        }
        else -> throw Failure(404, mapOf("message" to "No call $call"))
    }

    private fun discover(phone: String, request: MultipleFIPRequest): DiscoveryResponse {
        val mobile = request.identifiers.firstOrNull { it.identifierType == "MOBILE" }?.identifier
        val found = ArrayList<Account>()
        val failed = ArrayList<DiscoveryFailedFip>()
        for (fipId in request.fipIds) {
            val accounts = held.filter { it.phone == phone && it.fipId == fipId }
            when {
                banks.none { it.fipID == fipId } -> failed += DiscoveryFailedFip(fipId, "FIP_NOT_FOUND")
                mobile != phone -> failed += DiscoveryFailedFip(fipId, "IDENTIFIER_NOT_VERIFIED")
                accounts.isEmpty() -> failed += DiscoveryFailedFip(fipId, "NO_ACCOUNTS_FOUND")
                else -> accounts.forEach { it.discovered = true; found += it.model() }
            }
        }
        return if (found.isEmpty()) DiscoveryResponse("FAILURE", ErrorDetail("NO_ACCOUNTS_DISCOVERED", "No accounts found"), null, failed)
        else DiscoveryResponse("SUCCESS", null, found, failed)
    }

    private fun decide(consent: Consent, status: String): Result {
        if (consent.status != "PENDING") return Result("FAILURE")
        consent.status = status
        return Result("SUCCESS")
    }

    private fun client(headers: Headers) {
        if (headers.getFirst("client_id") != clientId || headers.getFirst("client_secret") != clientSecret) {
            throw Failure(401, mapOf("message" to "Invalid client credentials"))
        }
    }

    private fun session(headers: Headers) =
        sessions[headers.getFirst("sessionId")] ?: throw Failure(401, mapOf("message" to "Session expired"))

    private fun consent(headers: Headers, body: JsonObject): Consent {
        val phone = session(headers)
        return consents[body.str("consentHandle")]?.takeIf { it.phone == phone }
            ?: throw Failure(404, error("INVALID_CONSENT", "Consent not found"))
    }

    private fun issue(phone: String, fipId: String?) = UUID.randomUUID().toString().also {
        otps[it] = Otp(phone, "%06d".format(random.nextInt(1_000_000)), fipId)
    }

    /** The OTP the body names, if its code is right and it was sent to phone; it is then used up. */
    private fun take(body: JsonObject, phone: String): Otp? {
        val reference = body.str("otp_reference")
        val otp = otps[reference]?.takeIf { it.phone == phone && it.code == body.str("code") } ?: return null
        otps.remove(reference)
        return otp
    }

    private fun open(phone: String) = UUID.randomUUID().toString().also { sessions[it] = phone }

    private fun error(code: String, message: String) = mapOf("errorCode" to code, "errorMessage" to message)

    private fun JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString
}
