package com.prilalia.custom.models.output

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A bank account of the user; linkRefNumber is set once it is linked. */
class Account(
    val fipId: String? = null,
    val accRefNumber: String? = null,
    val maskedAccNumber: String? = null,
    val accType: String? = null,
    val linkRefNumber: String? = null
)

/** An error the server puts in a reply; parcelled in the order the host's Error reads. */
@Parcelize
class ErrorDetail(val code: String? = null, val description: String? = null) : Parcelable

/** A bank where discovery failed; parcelled in the order the host's DiscoveryFailedFips reads. */
@Parcelize
class DiscoveryFailedFip(val fipId: String? = null, val errorCode: String? = null) : Parcelable

/** The reply to bulk discovery: "SUCCESS" when accounts were found, else error. */
class DiscoveryResponse(
    val status: String? = null,
    val error: ErrorDetail? = null,
    val accounts: List<Account>? = null,
    val discoveryFailedFips: List<DiscoveryFailedFip>? = null
)

class LinkedAccountsResponse(val status: String? = null, val error: ErrorDetail? = null, val accounts: List<Account>? = null)
