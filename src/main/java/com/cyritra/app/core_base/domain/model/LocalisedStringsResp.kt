package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, so a response missing any of these keys still decodes.
 */
@Serializable
data class LocalisedStringsResp(
    @SerialName("localisedHeader")
    val localisedHeader: LocalisedHeader? = null,
    @SerialName("localisedBody")
    val localisedBody: LocalisedBody? = null,
    @SerialName("localisedFooter")
    val localisedFooter: LocalisedFooter? = null,
    @SerialName("localisedError")
    val localisedError: LocalisedError? = null
)
