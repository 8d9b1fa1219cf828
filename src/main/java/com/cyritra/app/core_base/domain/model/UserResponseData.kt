package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

/**
 * The login answer: the tokens and the user. Only tokenExpiryTime may be left out; authType,
 * hasOtherActiveSessions and numberOfDaysOfSms must be present, null allowed.
 */
@Serializable(with = UserResponseDataSerializer::class)
data class UserResponseData(
    val accessToken: String,
    val refreshToken: String,
    val user: User,
    val authType: String?,
    val hasOtherActiveSessions: Boolean?,
    val numberOfDaysOfSms: Int?,
    val tokenExpiryTime: Long? = null
)

/** Both keys are optional. */
@Serializable
data class User(
    val id: String? = null,
    val phoneNumber: String? = null
)
