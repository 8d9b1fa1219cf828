package com.cyritra.app.core_base.shared.data.transaction

import com.cyritra.app.core_base.shared.data.dto.FieldlessSerializer
import kotlinx.serialization.Serializable

/** Models of the *Companion serializers here; nothing reads a field of them, so they have none. */

private const val PKG = "com.cyritra.app.core_base.shared.data.transaction."

@Serializable(with = TransactionSerializer::class) class Transaction
object TransactionSerializer : FieldlessSerializer<Transaction>(PKG + "Transaction", ::Transaction)

@Serializable(with = TransactionDetailsSerializer::class) class TransactionDetails
object TransactionDetailsSerializer : FieldlessSerializer<TransactionDetails>(PKG + "TransactionDetails", ::TransactionDetails)

@Serializable(with = TransactionSummarySerializer::class) class TransactionSummary
object TransactionSummarySerializer : FieldlessSerializer<TransactionSummary>(PKG + "TransactionSummary", ::TransactionSummary)
