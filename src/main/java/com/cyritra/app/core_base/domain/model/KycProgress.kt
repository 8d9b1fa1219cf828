package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The state of each KYC document, under the keys "AADHAAR", "EMAIL", "PAN" and "SELFIE". Every key
 * is required; its value may be null.
 */
@Serializable(with = KycProgressSerializer::class)
data class KycProgress(
    val aadhaar: AadhaarDetails?,
    val email: EmailDetails?,
    val pan: PAN?,
    val selfie: SELFIE?
)

/** status has no default and is non-null, as in SELFIE. */
@Serializable
data class AadhaarDetails(
    val status: String
)

/** status has no default and is non-null, as in SELFIE. */
@Serializable
data class EmailDetails(
    val status: String
)

/** AadhaarDetails' own serializer, under the name KycProgressSerializer uses. */
object AadhaarDetailsSerializer : KSerializer<AadhaarDetails> by AadhaarDetails.serializer()

/** EmailDetails' own serializer, under the name KycProgressSerializer uses. */
object EmailDetailsSerializer : KSerializer<EmailDetails> by EmailDetails.serializer()

/** SELFIE's own serializer, under the name KycProgressSerializer uses. */
object SelfieSerializer : KSerializer<SELFIE> by SELFIE.serializer()
