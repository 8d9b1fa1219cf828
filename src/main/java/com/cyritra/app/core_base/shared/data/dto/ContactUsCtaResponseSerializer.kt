/*
 * Reads and writes ContactUsCtaResponse by hand as a four-field structure of optional strings:
 * text, deeplink, icon and message. deserialize walks the element indices the decoder reports,
 * stores each string in a local, and records which keys appeared in a bit mask that goes to the
 * constructor as seen1. serialize writes each field in index order and leaves out nulls unless the
 * encoder asks for defaults. The descriptor's element order fixes the indices used in both
 * directions and in childSerializers, so all of them must change together.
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

object ContactUsCtaResponseSerializer : GeneratedSerializer<ContactUsCtaResponse> {
    /**
     * Each element is added with isOptional = true, so input lacking any of the four keys still
     * decodes, and the absent field stays null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.shared.data.dto.ContactUsCtaResponse", this, 4).apply {
        addElement("text", true)
        addElement("deeplink", true)
        addElement("icon", true)
        addElement("message", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): ContactUsCtaResponse {
        var text : String? = null
        var deeplink : String? = null
        var icon : String? = null
        var message : String? = null

        decoder.beginStructure(descriptor).let { compositeDecoder ->
            var doDecode = true
            // Bit n is set once element n has been read; for input holding only text and message,
            // the mask ends as 0x1 or 0x8 = 9.
            var bitField = 0

            while (doDecode) {
                // Indices arrive in input order, not descriptor order, until DECODE_DONE; any
                // index outside 0..3 is rejected below.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> doDecode = false
                    0 -> {
                        // The current value goes in as previousValue, so a repeated key decodes
                        // again and the later string replaces the earlier one.
                        text = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), text)
                        bitField = bitField or 0x1
                    }
                    1 -> {
                        deeplink = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), deeplink)
                        bitField = bitField or 0x2
                    }
                    2 -> {
                        icon = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), icon)
                        bitField = bitField or 0x4
                    }
                    3 -> {
                        message = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), message)
                        bitField = bitField or 0x8
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }

            // endStructure runs after the loop and before the object is built, so the decoder can
            // close the structure first.
            compositeDecoder.endStructure(descriptor)

            return ContactUsCtaResponse(
                seen1 = bitField,
                text = text,
                deeplink = deeplink,
                icon = icon,
                message = message
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ContactUsCtaResponse) {
        encoder.beginStructure(descriptor).let { compositeEncoder ->
            value.run {
                // A field is written when the encoder wants defaults encoded or when the value is
                // non-null; under default settings a null field is simply left out.
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || this.text != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), this.text)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || this.deeplink != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), this.deeplink)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || this.icon != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), this.icon)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || this.message != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), this.message)
                }
            }

            compositeEncoder.endStructure(descriptor)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
}
