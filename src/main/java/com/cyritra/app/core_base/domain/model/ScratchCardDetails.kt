package com.cyritra.app.core_base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The scratch card that hides an external brand coupon. All keys are optional.
 * A brand coupon's card also has its id and state ([scratchState], a ScratchedCardState name).
 */
@Serializable
@Parcelize
data class ScratchCardDetails(
    val title: String? = null,
    val iconUrl: String? = null,
    val scratchCardId: String? = null,
    val scratchState: String? = null
) : Parcelable
