/*
 * Converts InfoItem to and from kotlinx.serialization formats as three optional, nullable strings:
 * icon, title and description. Index positions tie the descriptor, childSerializers, the decode
 * loop and the encode calls together. Decoding records which keys arrived in a bit mask and builds
 * the model from it. Encoding leaves out null fields unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object InfoItemSerializer : GeneratedSerializer<InfoItem> {
    private val stringSerializer = String.serializer().nullable
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.InfoItem", this, 3).apply {
        addElement("icon", true)
        addElement("title", true)
        addElement("description", true)
    }

    /**
     * Order must follow the addElement calls, because the descriptor was built with this object
     * and looks up each element's serializer by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        stringSerializer, stringSerializer, stringSerializer
    )

    override fun deserialize(decoder: Decoder): InfoItem = decoder.decodeStructure(descriptor) {
        var index = decodeElementIndex(descriptor)
        // Bit i is set once element i has been read
        var bit0 = 0
        var icon: String? = null
        var title: String? = null
        var description: String? = null
        // Runs until the decoder reports DECODE_DONE, and any index other than 0, 1 or 2 throws
        // SerializationException.
        loop@ while (true) {
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bit0 = bit0 or 0x01
                    icon = decodeNullableSerializableElement(descriptor, 0, String.serializer(), icon)
                }
                1 -> {
                    bit0 = bit0 or 0x02
                    title = decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                }
                2 -> {
                    bit0 = bit0 or 0x04
                    description = decodeNullableSerializableElement(descriptor, 2, String.serializer(), description)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = decodeElementIndex(descriptor)
        }
        // Unlike the other constructor calls here, the mask is the second argument, after icon.
        // With only title present, bit0 is 0x02 and icon and description stay null.
        return@decodeStructure InfoItem(icon, bit0, title, description)
    }

    override fun serialize(encoder: Encoder, value: InfoItem) = encoder.encodeStructure(descriptor) {
        // Written when the format requests defaults or icon is non-null. The next two lines apply
        // the same rule to title and description.
        if (shouldEncodeElementDefault(descriptor, 0) || value.icon != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.icon)
        if (shouldEncodeElementDefault(descriptor, 1) || value.title != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        if (shouldEncodeElementDefault(descriptor, 2) || value.description != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
    }

    /**
     * InfoItem takes no type parameters, so there are none to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
