/*
 * Serializes ResumeSnackBarResponse as a structure with two optional nullable strings, title and
 * subTitle, at indices 0 and 1. deserialize collects them in any order until DECODE_DONE and
 * leaves absent ones null. serialize writes each one only when it is non-null or when the encoder
 * requests default values.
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
 * Custom serializer for [ResumeSnackBarResponse]
 */
object ResumeSnackBarResponseSerializer : KSerializer<ResumeSnackBarResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(ResumeSnackBarResponse::class.java.name) {
        element<String?>("title", isOptional = true)
        // Because both elements are optional, an empty object decodes to a response whose title
        // and subTitle are both null.
        element<String?>("subTitle", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ResumeSnackBarResponse = decoder.decodeStructure(descriptor) {
        var title: String? = null
        var subTitle: String? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> title = decodeNullableSerializableElement(descriptor, index, String.serializer(), title)
                // Index 1 maps to subTitle because of its declaration order in the descriptor, not
                // because of how the key is spelled.
                1 -> subTitle = decodeNullableSerializableElement(descriptor, index, String.serializer(), subTitle)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        ResumeSnackBarResponse(
            title = title,
            subTitle = subTitle
        )
    }

    override fun serialize(encoder: Encoder, value: ResumeSnackBarResponse) = encoder.encodeStructure(descriptor) {
        // Example: title "Resume" with a null subTitle and defaults off encodes to
        // {"title":"Resume"} in Json.
        if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        if (shouldEncodeElementDefault(descriptor, 1) || value.subTitle != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subTitle)
    }
}
