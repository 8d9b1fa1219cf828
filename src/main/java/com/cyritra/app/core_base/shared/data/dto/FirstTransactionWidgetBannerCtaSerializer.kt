/*
 * Encodes and decodes FirstTransactionWidgetBanner.Cta as an optional pair of text and deeplink.
 * deserialize loops over the indices the decoder yields, keeps the last string seen for each, and
 * passes a presence mask to the constructor as seen1; serialize writes the non-null fields in
 * index order. Index 0 is text and index 1 is deeplink everywhere in this object, matching the
 * descriptor.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-internal serialization helpers are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FirstTransactionWidgetBannerCtaSerializer : GeneratedSerializer<FirstTransactionWidgetBanner.Cta> {
    /**
     * Both elements are optional, so an empty object decodes to a Cta with two nulls and a mask of
     * 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.shared.data.dto.FirstTransactionWidgetBanner.Cta", this, 2).apply {
        addElement("text", true)
        addElement("deeplink", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): FirstTransactionWidgetBanner.Cta {
        var text: String? = null
        var deeplink: String? = null

        decoder.beginStructure(descriptor).let { compositeDecoder ->
            var doDecode = true
            // Bit 0x1 marks text and bit 0x2 marks deeplink; input with only deeplink yields 2.
            var bitField = 0

            while (doDecode) {
                // Any index other than 0, 1 or DECODE_DONE throws, so a descriptor with more
                // elements needs a matching branch here.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> doDecode = false
                    0 -> {
                        text = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), text)
                        bitField = bitField or 0x1
                    }
                    1 -> {
                        deeplink = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), deeplink)
                        bitField = bitField or 0x2
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }

            compositeDecoder.endStructure(descriptor)

            return FirstTransactionWidgetBanner.Cta(
                seen1 = bitField,
                text = text,
                deeplink = deeplink
            )
        }
    }

    override fun serialize(encoder: Encoder, value: FirstTransactionWidgetBanner.Cta) {
        encoder.beginStructure(descriptor).let { compositeEncoder ->
            value.run {
                // Nulls are skipped unless the encoder is set to encode defaults; because both
                // elements are optional, the omitted keys decode back to null.
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || this.text != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), this.text)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || this.deeplink != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), this.deeplink)
                }
            }

            compositeEncoder.endStructure(descriptor)
        }
    }

    /**
     * Both child serializers are nullable strings, in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)
}
