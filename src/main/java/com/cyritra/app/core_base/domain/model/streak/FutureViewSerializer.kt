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
 * Serializes StepView.FutureView as two optional nullable strings, iconUrl and primaryText.
 */
object FutureViewSerializer : GeneratedSerializer<StepView.FutureView> {

    /**
     * Two elements, iconUrl at index 0 and primaryText at 1; both are optional, so an empty object
     * decodes without error and leaves both locals null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StepView.FutureView", this, 2).apply {
        addElement("iconUrl", true)
        addElement("primaryText", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): StepView.FutureView {
        val dec = decoder.beginStructure(descriptor)
        var iconUrl: String? = null
        var primaryText: String? = null
        // Bit 1 marks iconUrl as read and bit 2 marks primaryText; an object with only primaryText
        // gives mask 2, and one with both gives 3.
        var bitMask = 0
        var loop = true
        while (loop) {
            // Reads until -1; any index other than 0 or 1 throws, and a repeated key replaces the
            // earlier value.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    iconUrl = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, iconUrl)
                    bitMask = bitMask or 1
                }

                1 -> {
                    primaryText = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, primaryText)
                    bitMask = bitMask or 2
                }

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        dec.endStructure(descriptor)
        // Unlike Claim and Cta, FutureView's constructor takes the mask first, then iconUrl and
        // primaryText; the deprecation error on it is suppressed.
        @Suppress("DEPRECATION_ERROR")
        return StepView.FutureView(bitMask, iconUrl, primaryText)
    }

    override fun serialize(encoder: Encoder, value: StepView.FutureView) {
        val enc = encoder.beginStructure(descriptor)
        val self = value
        val output = enc
        val serialDesc = descriptor
        // A null field is left out unless the format asks to encode defaults, in which case the
        // null itself is written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.iconUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.iconUrl)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.primaryText != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.primaryText)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Order must match the descriptor: index 0 iconUrl, index 1 primaryText, both nullable
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
    )
}
