/*
 * Reads and writes LocalisedError through a descriptor of five optional nullable strings. The last
 * element's wire name is desc while the model property is description, so the descriptor decides
 * the key, not the property name. deserialize fills locals as the decoder reports element indices
 * and builds the object once the structure ends. serialize writes non-null properties in
 * descriptor order, and writes null ones too when the encoder asks for defaults.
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
 * Custom serializer for [LocalisedError]
 */
object LocalisedErrorSerializer : KSerializer<LocalisedError> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(LocalisedError::class.java.name) {
        element<String?>("title", isOptional = true)
        element<String?>("subTitle", isOptional = true)
        element<String?>("text", isOptional = true)
        element<String?>("subText", isOptional = true)
        // Example: JSON {"desc":"Try again"} decodes to description = "Try again", while a key
        // spelled description would not be mapped to this element.
        element<String?>("desc", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): LocalisedError = decoder.decodeStructure(descriptor) {
        var title: String? = null
        var subTitle: String? = null
        var text: String? = null
        var subText: String? = null
        // Locals start at null, so a missing or explicitly null key leaves the matching property
        // null.
        var description: String? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> title = decodeNullableSerializableElement(descriptor, index, String.serializer(), title)
                1 -> subTitle = decodeNullableSerializableElement(descriptor, index, String.serializer(), subTitle)
                2 -> text = decodeNullableSerializableElement(descriptor, index, String.serializer(), text)
                3 -> subText = decodeNullableSerializableElement(descriptor, index, String.serializer(), subText)
                // Index 4 is the desc element; any index past it reaches the else branch and
                // raises SerializationException, so adding an element to the descriptor also needs
                // a new branch here.
                4 -> description = decodeNullableSerializableElement(descriptor, index, String.serializer(), description)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        LocalisedError(
            title = title,
            subTitle = subTitle,
            text = text,
            subText = subText,
            description = description
        )
    }

    override fun serialize(encoder: Encoder, value: LocalisedError) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        if (shouldEncodeElementDefault(descriptor, 1) || value.subTitle != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subTitle)
        if (shouldEncodeElementDefault(descriptor, 2) || value.text != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.text)
        if (shouldEncodeElementDefault(descriptor, 3) || value.subText != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.subText)
        // description is the only property written under a different name, desc, matching element
        // 4 of the descriptor.
        if (shouldEncodeElementDefault(descriptor, 4) || value.description != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.description)
    }
}
