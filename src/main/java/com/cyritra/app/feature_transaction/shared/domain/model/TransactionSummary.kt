package com.cyritra.app.feature_transaction.shared.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The transactions screen's summary: its header with a call to action. */
@Serializable
data class TransactionSummary(
    @SerialName("header") val header: Header? = null
) {
    @Serializable
    data class Header(
        @SerialName("title") val title: String? = null,
        @SerialName("cta") val cta: TransactionCta? = null
    )
}
