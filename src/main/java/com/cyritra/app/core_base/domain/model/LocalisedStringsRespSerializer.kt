/*
 * Converts LocalisedStringsResp to and from kotlinx.serialization formats as four optional,
 * nullable nested objects keyed header, body, footer and error. Each nested object is handled by
 * its own serializer: the plugin-generated one for LocalisedHeader and separate serializer objects
 * for the other three. These are listed in childSerializers and used again by index in deserialize
 * and serialize. Decoding collects the objects and a mask of the keys seen, then builds the
 * response. Encoding omits null parts unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object LocalisedStringsRespSerializer : GeneratedSerializer<LocalisedStringsResp> {
    /**
     * Serial names are shorter than the Kotlin properties (localisedHeader is written as header).
     * Renaming a property changes nothing on the wire, but editing these strings does.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.LocalisedStringsResp", this, 4).apply {
        addElement("header", true)
        addElement("body", true)
        addElement("footer", true)
        addElement("error", true)
    }

    /**
     * Entries are nullable wrappers of the same serializers the decode and encode calls use,
     * listed in addElement order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LocalisedHeader.serializer().nullable,
        LocalisedStringsBodySerializer.nullable,
        LocalisedFooterSerializer.nullable,
        LocalisedErrorSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): LocalisedStringsResp = decoder.decodeStructure(descriptor) {
        var index = decodeElementIndex(descriptor)
        // Bit i is set once element i has been read
        var bit0 = 0
        var localisedHeader: LocalisedHeader? = null
        var localisedBody: LocalisedBody? = null
        var localisedFooter: LocalisedFooter? = null
        var localisedError: LocalisedError? = null
        // Each nested object is decoded in full by its serializer before the next key is read. A
        // repeated key hands the earlier object in as the previous value, and the new result
        // replaces it.
        loop@ while (true) {
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bit0 = bit0 or 0x01
                    localisedHeader = decodeNullableSerializableElement(descriptor, 0, LocalisedHeader.serializer(), localisedHeader)
                }
                1 -> {
                    bit0 = bit0 or 0x02
                    localisedBody = decodeNullableSerializableElement(descriptor, 1, LocalisedStringsBodySerializer, localisedBody)
                }
                2 -> {
                    bit0 = bit0 or 0x04
                    localisedFooter = decodeNullableSerializableElement(descriptor, 2, LocalisedFooterSerializer, localisedFooter)
                }
                3 -> {
                    bit0 = bit0 or 0x08
                    localisedError = decodeNullableSerializableElement(descriptor, 3, LocalisedErrorSerializer, localisedError)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = decodeElementIndex(descriptor)
        }
        // Example: a response with only header and error gives bit0 = 0x01 or 0x08 = 0x09, and
        // body and footer stay null.
        return@decodeStructure LocalisedStringsResp(bit0, localisedHeader, localisedBody, localisedFooter, localisedError)
    }

    override fun serialize(encoder: Encoder, value: LocalisedStringsResp) = encoder.encodeStructure(descriptor) {
        // With defaults off, a response holding only localisedBody writes just the body key.
        if (shouldEncodeElementDefault(descriptor, 0) || value.localisedHeader != null) encodeNullableSerializableElement(descriptor, 0, LocalisedHeader.serializer(), value.localisedHeader)
        if (shouldEncodeElementDefault(descriptor, 1) || value.localisedBody != null) encodeNullableSerializableElement(descriptor, 1, LocalisedStringsBodySerializer, value.localisedBody)
        if (shouldEncodeElementDefault(descriptor, 2) || value.localisedFooter != null) encodeNullableSerializableElement(descriptor, 2, LocalisedFooterSerializer, value.localisedFooter)
        if (shouldEncodeElementDefault(descriptor, 3) || value.localisedError != null) encodeNullableSerializableElement(descriptor, 3, LocalisedErrorSerializer, value.localisedError)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
