/*
 * Holds a tab with a required infographic, plus a title, pill titles and pill type that default to
 * null.
 */
package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.card_library.PillTitleItem
import kotlinx.serialization.Serializable

@Serializable
data class GoldTrendHomeScreenTab(
    val title: String? = null,
    val pillTitle: List<PillTitleItem>? = null,
    val infographic: GoldTrendInfographic,
    val pillType : String? = null
)
