/*
 * A serializer for TxnStatusSection whose seven elements are all optional and nullable.
 * deserialize starts every field at null and fills only the elements the decoder reports. It then
 * passes the seven values to the constructor by position. serialize writes an element only when
 * its value is non-null or the format asks for defaults, so null fields normally vanish from the
 * output. Nested values are delegated to InvoiceButtonSerializer, TitleSerializer and a list of
 * TxnRoutineSerializer. Each field's index must match across the descriptor, the decode branches
 * and the encode calls.
 */
package com.cyritra.app.core_base.domain.model.payments

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object TxnStatusSectionSerializer : KSerializer<TxnStatusSection> {

    /**
     * Marking each element isOptional = true lets the input omit any key. An omitted key leaves
     * its local at null, the same result as an explicit null.
     */
    override val descriptor = buildClassSerialDescriptor("com.cyritra.app.core_base.domain.model.payments.TxnStatusSection") {
        element("invoiceAvailable", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("invoiceButton", InvoiceButtonSerializer.nullable.descriptor, isOptional = true)
        element("invoiceLink", String.serializer().nullable.descriptor, isOptional = true)
        element("retryButtonEnabled", String.serializer().nullable.descriptor, isOptional = true)
        element("roundOffCount", Int.serializer().nullable.descriptor, isOptional = true)
        element("title", TitleSerializer.nullable.descriptor, isOptional = true)
        element("txnRoutine", ListSerializer(TxnRoutineSerializer).nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): TxnStatusSection {
        return decoder.decodeStructure(descriptor) {
            var invoiceAvailable: Boolean? = null
            var invoiceButton: InvoiceButton? = null
            var invoiceLink: String? = null
            var retryButtonEnabled: String? = null
            var roundOffCount: Int? = null
            var title: Title? = null
            var txnRoutine: List<TxnRoutine>? = null

            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each branch passes the field's current value as the previous value, which a
                    // decoder may use when the same element appears more than once. Otherwise the
                    // newly decoded value replaces it.
                    0 -> invoiceAvailable = decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), invoiceAvailable)
                    1 -> invoiceButton = decodeNullableSerializableElement(descriptor, index, InvoiceButtonSerializer, invoiceButton)
                    2 -> invoiceLink = decodeNullableSerializableElement(descriptor, index, String.serializer(), invoiceLink)
                    3 -> retryButtonEnabled = decodeNullableSerializableElement(descriptor, index, String.serializer(), retryButtonEnabled)
                    4 -> roundOffCount = decodeNullableSerializableElement(descriptor, index, Int.serializer(), roundOffCount)
                    5 -> title = decodeNullableSerializableElement(descriptor, index, TitleSerializer, title)
                    // A new list serializer is built here and in serialize. It must describe the
                    // same shape as element 6 of the descriptor.
                    6 -> txnRoutine = decodeNullableSerializableElement(descriptor, index, ListSerializer(TxnRoutineSerializer), txnRoutine)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // The arguments are positional, so their order must follow the constructor's
            // parameters. Any element missing from the input arrives as null.
            TxnStatusSection(
                invoiceAvailable,
                invoiceButton,
                invoiceLink,
                retryButtonEnabled,
                roundOffCount,
                title,
                txnRoutine
            )
        }
    }

    override fun serialize(encoder: Encoder, value: TxnStatusSection) {
        // Null fields are skipped unless the format asks for defaults
        return encoder.encodeStructure(descriptor) {
            // For example, with title = null and a format that does not encode defaults, the title
            // key is left out entirely. With a format that does encode defaults, it is written as
            // an explicit null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.invoiceAvailable != null) {
                encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.invoiceAvailable)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.invoiceButton != null) {
                encodeNullableSerializableElement(descriptor, 1, InvoiceButtonSerializer, value.invoiceButton)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.invoiceLink != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.invoiceLink)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.retryButtonEnabled != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.retryButtonEnabled)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.roundOffCount != null) {
                encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.roundOffCount)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 5, TitleSerializer, value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.txnRoutine != null) {
                // The same check-then-encode pattern applies to every index. Index 6 writes the
                // whole list, or null, through one call.
                encodeNullableSerializableElement(descriptor, 6, ListSerializer(TxnRoutineSerializer), value.txnRoutine)
            }
        }
    }
}
