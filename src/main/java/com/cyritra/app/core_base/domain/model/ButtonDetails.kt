package com.cyritra.app.core_base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * With default Json settings, every key must be present when decoding, even if its value is null.
 */
@Serializable
@Parcelize
data class ButtonDetails(
    val deeplink: String?,
    val iconLink: String?,
    val text: String?
) : Parcelable
