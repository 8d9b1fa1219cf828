/*
 * Writes and reads StepView.ScratchCardView.SubTitle, a pair of optional strings named iconUrl and
 * text. It follows the same descriptor, conditional-write and index-loop pattern as the other
 * serializers in this package. serialize leaves out a null string unless the format asks for
 * defaults. deserialize records in a two-bit mask which strings were read, then passes that mask
 * first to the SubTitle constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object SubTitleSerializer : GeneratedSerializer<StepView.ScratchCardView.SubTitle> {
    /**
     * iconUrl is index 0 and text is index 1 throughout this object, including childSerializers
     * and both loops.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StepView.ScratchCardView.SubTitle", this, 2).apply {
            addElement("iconUrl", true)
            addElement("text", true)
        }

    override fun serialize(encoder: Encoder, value: StepView.ScratchCardView.SubTitle) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.iconUrl)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.text)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable)
    override fun deserialize(decoder: Decoder): StepView.ScratchCardView.SubTitle {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var iconUrl: String? = null
        var text: String? = null
        // bit mask of the elements read from the input
        var seen = 0
        var reading = true
        while (reading) {
            // Reading stops at -1, and any other index outside 0 and 1 throws
            // SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    iconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, iconUrl)
                    seen = seen or 1
                }

                1 -> {
                    text = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, text)
                    seen = seen or 2
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Input with only text gives seen = 2, input with both strings gives 3, and an empty
        // structure gives 0.
        return StepView.ScratchCardView.SubTitle(seen, iconUrl, text)
    }
}
