/*
 * Serializable record of ad attribution details. Every field is nullable and defaults to null, so
 * any subset of fields can be decoded.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class AdSourceData (
    val mediaSource: String? = null,
    val channel: String? = null,
    val adSet: String? = null,
    val campaign: String? = null,
    val agency: String? = null,
    val status: String? = null,
    val installTime: String? = null,
    val afAdType: String? = null,
    val deeplink: String? = null,
    val referredId: String? = null,
    val onboardingCampaignTypeName: String? = null,
) {
    /**
     * Builds a record from only the campaign, ad type and deeplink. Every other field is null, and
     * onboardingCampaignTypeName gets null through its default.
     */
    constructor(campaign: String?, afAdType: String?, deeplink: String?): this(
        campaign = campaign, afAdType = afAdType, deeplink = deeplink, mediaSource = null,
        channel = null, agency = null, status = null, installTime = null, referredId = null, adSet = null
    )
}
