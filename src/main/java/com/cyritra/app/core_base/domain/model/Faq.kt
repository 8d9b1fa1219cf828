/*
 * Holds one question and answer pair, both required and non-null, plus an optional type that
 * defaults to null.
 */
package com.cyritra.app.core_base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Faq(
    val answer: String,
    val question: String,
    val type: String? = null
) : Parcelable
