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
 * Serializes StreakStartCard's Cta as three optional nullable strings: text, deeplink and iconUrl.
 */
object CtaSerializer : GeneratedSerializer<StreaksData.StreakStartCard.Cta> {

    /**
     * Element order text 0, deeplink 1, iconUrl 2 fixes the indices matched in deserialize and
     * serialize; each is optional, so a missing key leaves its local null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StreaksData.StreakStartCard.Cta", this, 3).apply {
        addElement("text", true)
        addElement("deeplink", true)
        addElement("iconUrl", true)
    }

    /**
     * Cta takes no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): StreaksData.StreakStartCard.Cta {
        val dec = decoder.beginStructure(descriptor)
        var deeplink: String? = null
        // Tracks seen elements: 1 text, 2 deeplink, 4 iconUrl; a payload with deeplink alone
        // yields 2, and one with all three yields 7.
        var bitMask = 0
        var text: String? = null
        var iconUrl: String? = null
        var loop = true
        while (loop) {
            // Loops until the decoder reports -1; indices beyond 2 raise SerializationException,
            // and a duplicate element overwrites the value read before it.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    text = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, text)
                    bitMask = bitMask or 1
                }

                1 -> {
                    deeplink = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, deeplink)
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
        // Cta's constructor takes text, then the mask, then deeplink and iconUrl; the call carries
        // a deprecation error that this suppression silences.
        @Suppress("DEPRECATION_ERROR")
        return StreaksData.StreakStartCard.Cta(text, bitMask, deeplink, iconUrl)
    }

    override fun serialize(encoder: Encoder, value: StreaksData.StreakStartCard.Cta) {
        val enc = encoder.beginStructure(descriptor)
        val self = value
        val output = enc
        val serialDesc = descriptor
        // Null fields are skipped unless the format encodes defaults, so a Cta with only text and
        // iconUrl set writes indices 0 and 2.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.text != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.text)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.deeplink != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.deeplink)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.iconUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.iconUrl)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Nullable string serializers, one per element in descriptor order; the plugin descriptor
     * reads them to type its elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
}
