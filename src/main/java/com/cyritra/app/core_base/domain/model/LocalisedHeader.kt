/*
 * Seven optional strings, each defaulting to null; its plugin-generated serializer decodes the
 * header element of LocalisedStringsResp.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class LocalisedHeader(
    val header: String? = null,
    val subHeader: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val text: String? = null,
    val subText: String? = null,
    val description: String? = null
)
