// Uses the serialization plugin's internal helpers, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes Claim as a structure of three optional nullable strings, reading elements in whatever
 * order the format supplies them.
 */
object ClaimSerializer : GeneratedSerializer<Claim> {

    /**
     * Indices title 0, description 1, iconUrl 2 are shared by deserialize, serialize and
     * childSerializers; the true flag makes every element optional, so input may leave any of them
     * out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.Claim", this, 3).apply {
        addElement("title", true)
        addElement("description", true)
        addElement("iconUrl", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): Claim {
        val dec = decoder.beginStructure(descriptor)
        var title: String? = null
        // One bit per element read: 1 title, 2 description, 4 iconUrl; input carrying only title
        // and iconUrl ends with 1 or 4 = 5.
        var bitMask = 0
        var description: String? = null
        var iconUrl: String? = null
        var loop = true
        while (loop) {
            // Returns -1 when the structure is exhausted, and an index above 2 throws. A repeated
            // element replaces the earlier value, which is passed in as the previous one.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    title = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                    bitMask = bitMask or 1
                }

                1 -> {
                    description = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, description)
                    bitMask = bitMask or 2
                }

                2 -> {
                    iconUrl = dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer, iconUrl)
                    bitMask = bitMask or 4
                }

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        dec.endStructure(descriptor)
        // The mask is passed as Claim's second constructor argument, between title and
        // description, so this argument order must track that constructor.
        @Suppress("DEPRECATION_ERROR")
        return Claim(title, bitMask, description, iconUrl)
    }

    override fun serialize(encoder: Encoder, value: Claim) {
        val enc = encoder.beginStructure(descriptor)
        val self = value
        val output = enc
        val serialDesc = descriptor
        // Each element is written only if it is non-null or if the format wants defaults, as Json
        // does with encodeDefaults; otherwise a Claim with only title set writes one element.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.description)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.iconUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.iconUrl)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Lists serializers in addElement order, since the descriptor built with this object takes its
     * element types from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
}
