/*
 * Writes and reads StreaksData.StreakStartCard, which holds three optional strings plus a nested
 * scratch card and a call to action. The two nested values are delegated to
 * StreaksDataScratchCardSerializer and CtaSerializer. serialize writes each element that is
 * non-null or that the format keeps as a default. deserialize reads elements in any order until
 * the decoder reports the end. Unlike StepSerializer, no element here takes its serializer from a
 * childSerializers array on the model, so all five serializers are fixed in this object. The mask
 * of elements read comes first among the constructor arguments.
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
object StreakStartCardSerializer : GeneratedSerializer<StreaksData.StreakStartCard> {
    /**
     * The five names fix indexes 0 to 4, with scratchCard at 3 and cta at 4 in every branch and
     * array below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StreaksData.StreakStartCard", this, 5).apply {
            addElement("iconUrl", true)
            addElement("title", true)
            addElement("subTitle", true)
            addElement("scratchCard", true)
            addElement("cta", true)
        }

    override fun serialize(encoder: Encoder, value: StreaksData.StreakStartCard) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.iconUrl)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.subTitle != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.subTitle)
        // A null scratchCard is left out unless defaults are requested. When it is left out, it is
        // absent on decode rather than an explicit null, and mask bit 8 stays clear.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.scratchCard != null) output.encodeNullableSerializableElement(descriptor, 3, StreaksDataScratchCardSerializer, value.scratchCard)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.cta != null) output.encodeNullableSerializableElement(descriptor, 4, CtaSerializer, value.cta)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        StreaksDataScratchCardSerializer.nullable, CtaSerializer.nullable)

    override fun deserialize(decoder: Decoder): StreaksData.StreakStartCard {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var iconUrl: String? = null
        var title: String? = null
        var subTitle: String? = null
        var scratchCard: StreaksData.StreakStartCard.ScratchCard? = null
        var cta: StreaksData.StreakStartCard.Cta? = null
        // bit mask of the elements read from the input
        var seen = 0
        var reading = true
        while (reading) {
            // Elements may arrive in any order, and an index other than -1 or 0 to 4 throws
            // SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    iconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, iconUrl)
                    seen = seen or 1
                }

                1 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
                    seen = seen or 2
                }

                2 -> {
                    subTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, subTitle)
                    seen = seen or 4
                }

                3 -> {
                    scratchCard =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StreaksDataScratchCardSerializer, scratchCard)
                    seen = seen or 8
                }

                4 -> {
                    cta =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, 4, CtaSerializer, cta)
                    seen = seen or 16
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // When only iconUrl, title and cta arrive, seen is 1 + 2 + 16 = 19.
        return StreaksData.StreakStartCard(seen, iconUrl, title, subTitle, scratchCard, cta)
    }
}
