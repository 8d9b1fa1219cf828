package com.prilalia.custom.models.output

/** The reply to a link OTP request: on "SUCCESS", how to verify it and the reference to verify. */
class AccountVerficationData(
    val status: String? = null,
    val authSessionParameters: AuthSessionParameters = AuthSessionParameters()
)

class AuthSessionParameters(val authType: String? = null, val refNumber: String? = null)
