package com.cyritra.app.feature_one_time_payments_common.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The reward progress shown after a payment: cards earned towards a target, days left, and a call to action. */
@Serializable
data class PostPaymentRewardCard(
    @SerialName("ctaText") val ctaText: String? = null,
    @SerialName("ctaDeeplink") val ctaDeeplink: String? = null,
    @SerialName("targetCards") val targetCards: Int? = null,
    @SerialName("cardsEarned") val cardsEarned: Int? = null,
    @SerialName("daysLeft") val daysLeft: Int? = null
)
