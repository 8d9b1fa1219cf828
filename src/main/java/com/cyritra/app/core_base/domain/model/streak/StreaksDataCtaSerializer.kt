/*
 * Converts StreaksData.Cta to and from kotlinx.serialization formats as two optional, nullable
 * string elements: text at index 0 and deeplink at index 1. The descriptor, childSerializers and
 * the index branches in deserialize and serialize all share those indices. Decoding records which
 * keys appeared in a mask that is passed first to the Cta constructor. Encoding omits a null
 * element unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object StreaksDataCtaSerializer : GeneratedSerializer<StreaksData.Cta> {
    /**
     * Both elements are optional, so an empty structure decodes to a Cta with both values null and
     * a mask of 0.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StreaksData.Cta", this, 2).apply {
            addElement("text", true)
            addElement("deeplink", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): StreaksData.Cta =
        decoder.decodeStructure(descriptor) {
            // Each bit marks an element that was present in the input.
            var bitMask0 = 0
            var text: String? = null
            var deeplink: String? = null
            while (true) {
                // An index other than 0 or 1 throws a SerializationException, and a repeated key
                // keeps its last value.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        text = decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        deeplink = decodeNullableSerializableElement(descriptor, 1, String.serializer(), deeplink)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // With both keys present, the mask is 0x1 or 0x2, which is 0x3.
            StreaksData.Cta(
                bitMask0,
                text,
                deeplink
            )
        }

    override fun serialize(encoder: Encoder, value: StreaksData.Cta) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            // A Cta with text set and deeplink null writes only text in the default case.
            if (shouldEncodeElementDefault(desc, 0) || value.text != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), value.text)
            }
            if (shouldEncodeElementDefault(desc, 1) || value.deeplink != null) {
                encodeNullableSerializableElement(desc, 1, String.serializer(), value.deeplink)
            }
        }
    }


    /**
     * Cta has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
