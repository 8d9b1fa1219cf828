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
 * Serializes StreakHeader as two optional nullable strings, startIconUrl and title, plus an
 * optional nested endIcon handled by StreakHeaderEndIconSerializer.
 */
object StreakHeaderSerializer : GeneratedSerializer<StreakHeader> {

    /**
     * Indices are startIconUrl 0, title 1, endIcon 2; all three are optional, so any of them may
     * be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StreakHeader", this, 3).apply {
        addElement("startIconUrl", true)
        addElement("title", true)
        addElement("endIcon", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): StreakHeader {
        val dec = decoder.beginStructure(descriptor)
        var startIconUrl: String? = null
        var title: String? = null
        // Bits are 1 startIconUrl, 2 title, 4 endIcon; a header with title and endIcon but no
        // start icon decodes with mask 6.
        var bitMask = 0
        var endIcon: StreakHeader.EndIcon? = null
        var loop = true
        while (loop) {
            // Stops at -1; an index above 2 throws, and a repeated key overwrites the prior value,
            // which the decoder receives as its old value.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    startIconUrl = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, startIconUrl)
                    bitMask = bitMask or 1
                }

                1 -> {
                    title = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
                    bitMask = bitMask or 2
                }

                2 -> {
                    // endIcon is decoded as a whole nested structure by its own serializer, or as
                    // null if the input holds null.
                    endIcon = dec.decodeNullableSerializableElement(descriptor, 2, StreakHeaderEndIconSerializer, endIcon)
                    bitMask = bitMask or 4
                }

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        dec.endStructure(descriptor)
        // The mask leads the constructor arguments, ahead of startIconUrl, title and endIcon; the
        // constructor's deprecation error is suppressed.
        @Suppress("DEPRECATION_ERROR")
        return StreakHeader(bitMask, startIconUrl, title, endIcon)
    }

    override fun serialize(encoder: Encoder, value: StreakHeader) {
        val enc = encoder.beginStructure(descriptor)
        val self = value
        val output = enc
        val serialDesc = descriptor
        // Null elements are omitted unless the format encodes defaults; with encodeDefaults off, a
        // header with only title writes just index 1.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.startIconUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.startIconUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.title)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.endIcon != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StreakHeaderEndIconSerializer, self.endIcon)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Descriptor element types in index order; the third entry must stay the nullable endIcon
     * serializer used above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StreakHeaderEndIconSerializer.nullable,
    )
}
