/*
 * Converts ClaimRewardDetailsResponse.RewardPage to and from kotlinx.serialization formats as four
 * optional, nullable elements: title, description, iconUrl and cta. The descriptor names and
 * orders the elements, and deserialize, serialize and childSerializers all address them by those
 * indices, so a change to one must be made in all. Decoding fills locals and a presence mask, then
 * calls the RewardPage constructor with the mask first. Encoding skips null elements unless the
 * format requests defaults.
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

object RewardPageSerializer : GeneratedSerializer<ClaimRewardDetailsResponse.RewardPage> {
    /**
     * The serial name and the element count 4 must agree with the addElement calls. Each element
     * is optional, so a missing key is not an error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardPage", this, 4).apply {
            addElement("title", true)
            addElement("description", true)
            addElement("iconUrl", true)
            addElement("cta", true)
        }

    /**
     * cta is decoded and encoded with ClaimRewardDetailsResponseCtaSerializer, so its shape is set
     * there, not here.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, ClaimRewardDetailsResponseCtaSerializer.nullable)

    override fun deserialize(decoder: Decoder): ClaimRewardDetailsResponse.RewardPage =
        decoder.decodeStructure(descriptor) {
            // Each bit marks an element that was present in the input.
            var bitMask0 = 0
            var title: String? = null
            var description: String? = null
            var iconUrl: String? = null
            var cta: ClaimRewardDetailsResponse.Cta? = null
            while (true) {
                // Index order is title 0, description 1, iconUrl 2, cta 3. An index past 3 throws,
                // and a key seen twice keeps its last value.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        title = decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        description = decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        iconUrl = decodeNullableSerializableElement(descriptor, 2, String.serializer(), iconUrl)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        cta = decodeNullableSerializableElement(descriptor, 3, ClaimRewardDetailsResponseCtaSerializer, cta)
                        bitMask0 = bitMask0 or 0x8
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // For example, input with description and iconUrl yields mask 0x2 or 0x4, which is
            // 0x6, with title and cta left null.
            ClaimRewardDetailsResponse.RewardPage(
                bitMask0,
                title,
                description,
                iconUrl,
                cta
            )
        }

    override fun serialize(encoder: Encoder, value: ClaimRewardDetailsResponse.RewardPage) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            // Null elements are omitted by default, so a page whose four fields are all null
            // encodes as an empty structure.
            if (shouldEncodeElementDefault(desc, 0) || value.title != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), value.title)
            }
            if (shouldEncodeElementDefault(desc, 1) || value.description != null) {
                encodeNullableSerializableElement(desc, 1, String.serializer(), value.description)
            }
            if (shouldEncodeElementDefault(desc, 2) || value.iconUrl != null) {
                encodeNullableSerializableElement(desc, 2, String.serializer(), value.iconUrl)
            }
            // cta goes through the same serializer used to decode index 3, so both directions
            // share one shape.
            if (shouldEncodeElementDefault(desc, 3) || value.cta != null) {
                encodeNullableSerializableElement(desc, 3, ClaimRewardDetailsResponseCtaSerializer, value.cta)
            }
        }
    }


    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
