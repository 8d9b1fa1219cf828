/*
 * Converts StreaksData.HeaderCard to and from kotlinx.serialization formats as a structure of five
 * optional, nullable elements: iconUrl, title, amount, volume and cta. The descriptor fixes each
 * element's name and index. childSerializers gives the serializer for each index, and deserialize
 * and serialize address elements by those same indices, so all four must keep one order. Decoding
 * collects whichever elements appear, plus a presence mask, and passes both to the HeaderCard
 * constructor. Encoding writes non-null elements, and null ones only when the format asks for
 * defaults. The cta element is handled by HeaderCardCtaSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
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

object HeaderCardSerializer : GeneratedSerializer<StreaksData.HeaderCard> {
    /**
     * Every element is added as optional (the true flag), so input that omits any key still
     * decodes. The count 5 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StreaksData.HeaderCard", this, 5).apply {
            addElement("iconUrl", true)
            addElement("title", true)
            addElement("amount", true)
            addElement("volume", true)
            addElement("cta", true)
        }

    /**
     * Entries follow descriptor index order. The descriptor is built with this object and takes
     * its element descriptors from this array, so a reordered entry would describe the wrong
     * element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, HeaderCardCtaSerializer.nullable)

    override fun deserialize(decoder: Decoder): StreaksData.HeaderCard =
        decoder.decodeStructure(descriptor) {
            // Each bit marks an element that was present in the input.
            var bitMask0 = 0
            var iconUrl: String? = null
            var title: String? = null
            var amount: String? = null
            var volume: String? = null
            var cta: StreaksData.HeaderCard.Cta? = null
            while (true) {
                // Keys may arrive in any order. A repeated key overwrites the earlier value and
                // sets the same bit again. Any index other than 0 through 4 ends decoding with a
                // SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        iconUrl = decodeNullableSerializableElement(descriptor, 0, String.serializer(), iconUrl)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        amount = decodeNullableSerializableElement(descriptor, 2, String.serializer(), amount)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        volume = decodeNullableSerializableElement(descriptor, 3, String.serializer(), volume)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        cta = decodeNullableSerializableElement(descriptor, 4, HeaderCardCtaSerializer, cta)
                        bitMask0 = bitMask0 or 0x10
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // Elements never seen stay null. For input holding only title and cta, the mask is 0x2
            // or 0x10, which is 0x12.
            StreaksData.HeaderCard(
                bitMask0,
                iconUrl,
                title,
                amount,
                volume,
                cta
            )
        }

    override fun serialize(encoder: Encoder, value: StreaksData.HeaderCard) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            // A null element is left out unless the format reports that defaults must be encoded.
            // For example, a card with only amount set writes just the amount element.
            if (shouldEncodeElementDefault(desc, 0) || value.iconUrl != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), value.iconUrl)
            }
            if (shouldEncodeElementDefault(desc, 1) || value.title != null) {
                encodeNullableSerializableElement(desc, 1, String.serializer(), value.title)
            }
            if (shouldEncodeElementDefault(desc, 2) || value.amount != null) {
                encodeNullableSerializableElement(desc, 2, String.serializer(), value.amount)
            }
            if (shouldEncodeElementDefault(desc, 3) || value.volume != null) {
                encodeNullableSerializableElement(desc, 3, String.serializer(), value.volume)
            }
            if (shouldEncodeElementDefault(desc, 4) || value.cta != null) {
                encodeNullableSerializableElement(desc, 4, HeaderCardCtaSerializer, value.cta)
            }
        }
    }


    /**
     * HeaderCard has no type parameters, so there are none to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
