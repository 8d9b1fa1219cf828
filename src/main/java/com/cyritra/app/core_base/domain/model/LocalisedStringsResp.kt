/*
 * Holds four optional localised sections, each read from the key of the same name and null when
 * absent. Input that has none of these keys still yields an instance. Equality and copy come from
 * the data class and cover all four sections.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
) {
    /**
     * The form LocalisedStringsRespSerializer calls, mask first. Every section is optional, so the
     * mask changes nothing.
     */
    constructor(
        seen1: Int,
        localisedHeader: LocalisedHeader?,
        localisedBody: LocalisedBody?,
        localisedFooter: LocalisedFooter?,
        localisedError: LocalisedError?
    ) : this(localisedHeader, localisedBody, localisedFooter, localisedError)
}
