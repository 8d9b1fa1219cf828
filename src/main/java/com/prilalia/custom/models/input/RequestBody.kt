package com.prilalia.custom.models.input

/** The body of the SDK's requests; each call sets the fields it needs. */
class RequestBody(
    var phone_number: String? = null,
    var otp_reference: String? = null,
    var code: String? = null,
    var fipId: String? = null,
    var consentHandle: String? = null,
    var vua: String? = null
)
