package com.cyritra.app.feature_user_api.domain.model

/** The round-offs found in the user's spends: a title, their total, the call to save them, and each spend. */
data class RoundOffDetails(
    val title: String?,
    val totalRoundOff: Float?,
    val ctaText: String?,
    val ctaDeeplink: String?,
    val roundOffList: List<RoundOffEntry>?
)

/** One spend: where, how much, its round-off, and the link to its details. */
data class RoundOffEntry(val name: String, val amount: Float?, val roundOff: Float?, val deeplink: String?)
