package com.cyritra.app.core_image_picker.impl.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** ImageData's one element, uri (index 0), is required. */
internal object ImageDataSerializer : KSerializer<ImageData> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.cyritra.app.core_image_picker.impl.data.ImageData") {
        element<String>("uri")
    }

    override fun deserialize(decoder: Decoder): ImageData = decoder.decodeStructure(descriptor) {
        var uri: String? = null
        while (true) {
            when (val i = decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> uri = decodeStringElement(descriptor, 0)
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        ImageData(uri ?: throw SerializationException("Field 'uri' is required for type ImageData"))
    }

    override fun serialize(encoder: Encoder, value: ImageData) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.uri)
    }
}
