/*
 * Converts TotalsDetail to and from a structure of three required strings. deserialize reads
 * whichever of text, amount and period the decoder reports, builds a presence mask, and leaves the
 * check for missing keys to the TotalsDetail constructor that takes seen1; serialize always writes
 * all three. Indices 0, 1 and 2 mean text, amount and period throughout.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-internal serialization helpers are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TotalsDetailSerializer : GeneratedSerializer<TotalsDetail> {
    /**
     * isOptional is false for every element, which marks all three keys as required in the
     * descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.shared.data.dto.TotalsDetail", this, 3).apply {
        addElement("text", false)
        addElement("amount", false)
        addElement("period", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): TotalsDetail {
        var text: String? = null
        var amount: String? = null
        var period: String? = null

        decoder.beginStructure(descriptor).let { compositeDecoder ->
            var doDecode = true
            // Bits 0x1, 0x2 and 0x4 mark text, amount and period; input with only text and period
            // gives 5, which the constructor rejects.
            var bitField = 0

            while (doDecode) {
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> doDecode = false
                    0 -> {
                        // Strings are read directly, with no nullable wrapper, because all three
                        // fields are non-null.
                        text = compositeDecoder.decodeStringElement(descriptor, i)
                        bitField = bitField or 0x1
                    }

                    1 -> {
                        amount = compositeDecoder.decodeStringElement(descriptor, i)
                        bitField = bitField or 0x2
                    }

                    2 -> {
                        period = compositeDecoder.decodeStringElement(descriptor, i)
                        bitField = bitField or 0x4
                    }

                    else -> throw SerializationException("An unknown field for index $i")
                }
            }

            compositeDecoder.endStructure(descriptor)

            // Passing seen1 selects the secondary constructor, which throws when any of the three
            // bits is unset.
            return TotalsDetail(
                seen1 = bitField,
                text = text,
                amount = amount,
                period = period,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: TotalsDetail) {
        encoder.beginStructure(descriptor).let { compositeEncoder ->
            value.run {
                // No null or default checks are needed because all three fields are non-null, so
                // every encoded object carries all three keys.
                compositeEncoder.encodeStringElement(descriptor, 0, this.text)
                compositeEncoder.encodeStringElement(descriptor, 1, this.amount)
                compositeEncoder.encodeStringElement(descriptor, 2, this.period)
            }

            compositeEncoder.endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
}
