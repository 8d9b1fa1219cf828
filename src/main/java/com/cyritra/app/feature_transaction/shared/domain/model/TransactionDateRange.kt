package com.cyritra.app.feature_transaction.shared.domain.model

/** A transaction filter's date range; both ends are epoch milliseconds. */
data class TransactionDateRange(
    val startTime: Long? = null,
    val endTime: Long? = null
)
