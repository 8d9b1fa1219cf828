/*
 * Serializable narrative card with titles, infographic list, background image and call to action;
 * every field defaults to null.
 */
package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.UpdateDsNarrativeCardInfographic as InfographicItem
import kotlinx.serialization.Serializable

@Serializable
data class UpdateDsGoalNarrativeCardData(
    val title: String? = null,
    val secondaryTitle: String? = null,
    val infographicList: List<InfographicItem>? = null,
    val backgroundImageUrl: String? = null,
    val cta: UpdateDsNarrativeCardCta?= null
)
