package com.cyritra.app.feature_homepage.shared.domain.model

import com.cyritra.app.core_base.domain.model.card_library.LibraryCardData
import com.cyritra.app.feature_homepage.shared.domain.model.partner_banner.PartnerBanner
import kotlinx.serialization.Serializable

/** What the home screen lists: library cards, rows of library cards, then partner banners. */
@Serializable
data class HomeFeed(
    val libraryCards: List<LibraryCardData> = emptyList(),
    val libraryCardLists: List<List<LibraryCardData>> = emptyList(),
    val partnerBanners: List<PartnerBanner> = emptyList()
)
