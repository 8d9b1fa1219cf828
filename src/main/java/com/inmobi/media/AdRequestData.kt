package com.inmobi.media

/** The parameters of an ad request that [ParamsJsonUtils] writes out in a fixed order. */
data class AdRequestData(
    val ac: Int,
    val bid: String?,
    val its: Long,
    val vtm: Long,
    val plid: Long,
    val catid: Int,
    val hcd: String?,
    val hsv: String?,
    val hcv: String?
)
