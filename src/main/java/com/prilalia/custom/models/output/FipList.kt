package com.prilalia.custom.models.output

/** The banks (FIPs) the server serves. */
class FipList(val status: Boolean = false, val fips: List<Fip> = emptyList())

class Fip(
    val fipID: String? = null,
    val fipName: String? = null,
    val code: String? = null,
    val logoUrl: String? = null,
    val smallUrl: String? = null,
    val isDiscoverOTP: Boolean = false,
    val isStatus: Boolean = false,
    val fipStatus: String? = null,
    val otpLength: Int = 0,
    val FIs: List<String>? = null,
    val identifiers: List<Identifier> = emptyList()
)

class Identifier(val identifier: String? = null, val identifierType: String? = null)
