package com.prilalia.custom.models.output

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The reply to a verified login OTP; parcelled in the order the host's LoginOtpResponse reads. */
@Parcelize
class LoginOtpResponse(
    val loggedIn: Boolean = false,
    val sessionId: String? = null,
    val otpReference: String? = null
) : Parcelable
