package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of a model none of whose fields is read: an object decodes to a new [create]d instance (a format that
 * ignores unknown keys skips them, any other rejects them) and a value encodes as an empty object.
 */
abstract class FieldlessSerializer<T : Any>(serialName: String, private val create: () -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName)

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        val i = decodeElementIndex(descriptor)
        if (i != CompositeDecoder.DECODE_DONE) throw SerializationException("An unknown field for index $i")
        create()
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {}
}
