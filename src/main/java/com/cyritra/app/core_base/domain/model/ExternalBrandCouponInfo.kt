/*
 * Holds a brand coupon's details for JSON decoding and Parcel transfer. The seven fields without
 * defaults must appear as keys even when their value is null, and only scratchCardDetails may be
 * omitted.
 */
package com.cyritra.app.core_base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ExternalBrandCouponInfo(
    val brandCouponCodeId: String?,
    val brandIconLink: String?,
    val brandName: String?,
    val couponState: String?,
    val description: String?,
    val expiry: Long?,
    val title: String?,
    val scratchCardDetails: com.cyritra.app.core_base.domain.model.ScratchCardDetails? = null
) : Parcelable
