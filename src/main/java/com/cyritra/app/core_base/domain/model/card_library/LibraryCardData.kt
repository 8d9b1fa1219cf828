package com.cyritra.app.core_base.domain.model.card_library

import kotlinx.serialization.Serializable

/** A card of the card library: its title, a description (HTML) and the deep link its know-more CTA opens. */
@Serializable
data class LibraryCardData(
    val title: String,
    val description: String? = null,
    val deepLink: String? = null
)
