package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ContactUsCtaResponseSerializer::class)
data class ContactUsCtaResponse(
    val text: String? = null,
    val deeplink: String? = null,
    val icon: String? = null,
    val message: String? = null,
) {
    /** Decoding constructor. Every default is null, so an absent key and a null decode alike and seen1 changes nothing. */
    @Suppress("UNUSED_PARAMETER")
    constructor(seen1: Int, text: String?, deeplink: String?, icon: String?, message: String?) :
        this(text, deeplink, icon, message)
}
