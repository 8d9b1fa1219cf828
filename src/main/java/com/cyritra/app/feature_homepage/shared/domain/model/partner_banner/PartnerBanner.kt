package com.cyritra.app.feature_homepage.shared.domain.model.partner_banner

import kotlinx.serialization.Serializable

/** A partner's banner on the home screen, opening [deepLink] when clicked. */
@Serializable
data class PartnerBanner(
    val title: String,
    val deepLink: String? = null
)
