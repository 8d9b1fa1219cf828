package com.cyritra.app.core_base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The scratch card that hides an external brand coupon. Both keys are optional.
 */
@Serializable
@Parcelize
data class ScratchCardDetails(
    val title: String? = null,
    val iconUrl: String? = null
) : Parcelable
