/*
 * Holds one placement's ad and creative details for landing-page telemetry; only startTime is
 * mutable, so it can be set after construction.
 */
package com.inmobi.media

data class LandingPageTelemetryMetaData constructor(
    val placementId: Long,
    val placementType: String,
    val adType: String,
    val markupType: String,
    val creativeType: String,
    val metaDataBlob: String,
    val isRewarded: Boolean,
    var startTime: Long
)
