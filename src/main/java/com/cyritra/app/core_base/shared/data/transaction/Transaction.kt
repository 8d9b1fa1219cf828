package com.cyritra.app.core_base.shared.data.transaction

import com.cyritra.app.core_base.shared.data.dto.FieldlessSerializer
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionDetails
import com.cyritra.app.feature_transaction.shared.domain.model.TransactionSummary
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Models of the *Companion serializers here. Nothing reads a field of [Transaction], so it has none; the details and
 * summary are the transactions screen's models (feature_transaction), with their own serializers.
 */

private const val PKG = "com.cyritra.app.core_base.shared.data.transaction."

@Serializable(with = TransactionSerializer::class) class Transaction
object TransactionSerializer : FieldlessSerializer<Transaction>(PKG + "Transaction", ::Transaction)

object TransactionDetailsSerializer : KSerializer<TransactionDetails> by TransactionDetails.serializer()

object TransactionSummarySerializer : KSerializer<TransactionSummary> by TransactionSummary.serializer()
