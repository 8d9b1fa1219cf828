/*
 * Converts IconBackgroundTextComponent through an explicit descriptor whose three elements,
 * iconUrl, bgColor and text, are all optional nullable strings. deserialize starts each local at
 * null and overwrites it only when the decoder reports that element's index, so absent keys and
 * explicit nulls both end as null. serialize omits null elements unless the encoder asks for
 * defaults, so the output holds only the keys that carry values.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Custom serializer for [IconBackgroundTextComponent]
 */
object IconBackgroundTextComponentSerializer : KSerializer<IconBackgroundTextComponent> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(IconBackgroundTextComponent::class.java.name) {
        // The order of these declarations fixes the indices 0 to 2 used in both methods, so
        // reordering them without updating those methods would swap fields.
        element<String?>("iconUrl", isOptional = true)
        element<String?>("bgColor", isOptional = true)
        element<String?>("text", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): IconBackgroundTextComponent = decoder.decodeStructure(descriptor) {
        var iconUrl: String? = null
        var bgColor: String? = null
        var text: String? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // Each matching index reassigns the local, so if the decoder reports the same
                // index twice, the later value is kept.
                0 -> iconUrl = decodeNullableSerializableElement(descriptor, index, String.serializer(), iconUrl)
                1 -> bgColor = decodeNullableSerializableElement(descriptor, index, String.serializer(), bgColor)
                2 -> text = decodeNullableSerializableElement(descriptor, index, String.serializer(), text)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        IconBackgroundTextComponent(
            iconUrl = iconUrl,
            bgColor = bgColor,
            text = text
        )
    }

    override fun serialize(encoder: Encoder, value: IconBackgroundTextComponent) = encoder.encodeStructure(descriptor) {
        // With a null iconUrl and defaults not requested, nothing is written for it; when defaults
        // are requested, an explicit null is written instead.
        if (shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconUrl)
        if (shouldEncodeElementDefault(descriptor, 1) || value.bgColor != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.bgColor)
        if (shouldEncodeElementDefault(descriptor, 2) || value.text != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.text)
    }
}
