/*
 * Pairs AdSourceData with a star-projected campaign map as an AppsFlyerEventSink, so the map's
 * entries can only be read, and only as Any?.
 */
package com.cyritra.app.core_base.domain.appsflyer

import com.cyritra.app.core_base.domain.model.AdSourceData

data class UpdateAdSourceAndTrackConversionData(
    val adSourceDataMap: AdSourceData,
    val campaignDataMap: Map<*, *>
) : AppsFlyerEventSink
