package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details of the offer shown for upi payments.
 * @param title Title of the offer to be shown.
 * @param startIconUrl Start icon url to show.
 * @param endIconUrl End icon url to show.
 * @param backgroundColor Background color of the offer.
 * @param upiApp Upi app to show the offer.
 * */
@Serializable
data class UpiAppOffer(
    @SerialName("title")
    val title: String? = null,
    @SerialName("startIcon")
    val startIconUrl: String? = null,
    @SerialName("endIcon")
    val endIconUrl: String? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("upiApp")
    val upiApp: String? = null
)
