/*
 * Serializable response with an optional asset URL and text, both null when omitted, and a
 * required list of PillTitleItem entries.
 */
package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.card_library.PillTitleItem
import kotlinx.serialization.Serializable

@Serializable
data class GoldSipPreCancellationUpdateAssetDetailsResponse(
    val assetUrl: String? = null,
    val assetText: String? = null,
    val textDataList: List<PillTitleItem>
)
