/*
 * Serializable coupon card content: title, subtitle, image, description, start and end background
 * colours and two buttons, all nullable without defaults.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SpinInternalBrandCouponInfo(
    val title: SpinLoanOfferInfoTitle?,
    val subtitle: SpinLoanOfferInfoSubTitle?,
    val imageUrl: String?,
    val description: String?,
    val startBgColor: String?,
    val endBgColor: String?,
    val primaryBtnCta: PrimaryBtnCta?,
    val tertiaryBtnCta: TertiaryBtnCta?
)
