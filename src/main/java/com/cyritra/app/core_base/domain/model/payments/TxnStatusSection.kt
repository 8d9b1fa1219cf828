package com.cyritra.app.core_base.domain.model.payments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The status section of a payment: invoice, retry and the steps the transaction went through.
 * Every key is optional. retryButtonEnabled is a string as the server sends it.
 */
@Serializable(with = TxnStatusSectionSerializer::class)
data class TxnStatusSection(
    val invoiceAvailable: Boolean? = null,
    val invoiceButton: InvoiceButton? = null,
    val invoiceLink: String? = null,
    val retryButtonEnabled: String? = null,
    val roundOffCount: Int? = null,
    val title: Title? = null,
    val txnRoutine: List<TxnRoutine>? = null
)

/** The button that opens the invoice. Both keys are optional. */
@Serializable
data class InvoiceButton(
    val text: String? = null,
    val deeplink: String? = null
)

/** One step of the transaction, with its title and status. Both keys are optional. */
@Serializable
data class TxnRoutine(
    val title: Title? = null,
    val status: String? = null
)

/** InvoiceButton's own serializer, under the name TxnStatusSectionSerializer uses. */
object InvoiceButtonSerializer : KSerializer<InvoiceButton> by InvoiceButton.serializer()

/** TxnRoutine's own serializer, under the name TxnStatusSectionSerializer uses. */
object TxnRoutineSerializer : KSerializer<TxnRoutine> by TxnRoutine.serializer()
