package com.cyritra.app.feature_transaction.shared.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A transaction's details card on the transactions screen; [viewDetailsCta] opens the full details. */
@Serializable
data class TransactionDetails(
    @SerialName("title") val title: String? = null,
    @SerialName("amount") val amount: String? = null,
    @SerialName("viewDetailsCta") val viewDetailsCta: TransactionCta? = null
)

/** A button of the transactions screen: its [title] and the [deeplink] it opens. */
@Serializable
data class TransactionCta(
    @SerialName("title") val title: String? = null,
    @SerialName("deeplink") val deeplink: String? = null
)
