package com.prilalia.custom.models.input

import com.prilalia.custom.models.output.ErrorDetail

/** The reply to the login and sign-up calls: an OTP reference or a session id, else error. */
class ResponseBody(
    val otp_reference: String? = null,
    val sessionId: String? = null,
    val statusMessage: String? = null,
    val error: ErrorDetail = ErrorDetail()
) {
    override fun toString() = "ResponseBody(otp_reference=$otp_reference, sessionId=$sessionId, statusMessage=$statusMessage)"
}
