/*
 * Holds three optional colour strings, each defaulting to null, so any of their keys may be absent
 * when decoding or constructing.
 */
package com.cyritra.app.core_base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ExpiryComponent(
    val timerBackGroundColor: String? = null,
    val timerTextColor: String? = null,
    val textColor: String? = null
) : Parcelable
