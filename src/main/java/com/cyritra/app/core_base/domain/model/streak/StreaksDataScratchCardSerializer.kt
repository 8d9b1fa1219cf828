/*
 * Converts StreaksData.StreakStartCard.ScratchCard to and from kotlinx.serialization formats as
 * four optional nullable elements: iconUrl, title, subTitle and cta at indexes 0 to 3. The
 * subtitle reuses the StepView.ScratchCardView.SubTitle type. Both nested elements go through
 * serializers imported under the alias names ScratchCardSubTitleSerializer and
 * StreakStartCardCtaSerializer. Decoding records seen elements in a bit set passed first to the
 * constructor, and encoding leaves out null elements unless the format writes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import com.cyritra.app.core_base.domain.model.streak.CtaSerializer as StreakStartCardCtaSerializer
import com.cyritra.app.core_base.domain.model.streak.SubTitleSerializer as ScratchCardSubTitleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer class for:
 * [StreaksData.StreakStartCard.ScratchCard]
 */
@kotlinx.serialization.InternalSerializationApi
object StreaksDataScratchCardSerializer: GeneratedSerializer<StreaksData.StreakStartCard.ScratchCard> {

    /**
     * The full name of the nested type is the serial name. The element order below fixes the
     * indexes 0 to 3 used by every method, and true marks each element optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.streak.StreaksData.StreakStartCard.ScratchCard",
        this,
        4
    ).apply {
        addElement("iconUrl", true)
        addElement("title", true)
        addElement("subTitle", true)
        addElement("cta", true)
    }

    /**
     * ScratchCard has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(
        decoder: Decoder
    ): StreaksData.StreakStartCard.ScratchCard {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var iconUrl: kotlin.String? = null
        var title: kotlin.String? = null
        var subTitle: com.cyritra.app.core_base.domain.model.streak.StepView.ScratchCardView.SubTitle? = null
        var cta: com.cyritra.app.core_base.domain.model.streak.StreaksData.StreakStartCard.Cta? = null
        var reading = true
        var index = 0
        // Bits 1, 2, 4 and 8 map to iconUrl, title, subTitle and cta; a card with only a title and
        // cta yields 2 or 8 = 10.
        var decodedFields = 0
        while (reading) {
            // Each pass handles one element reported by the decoder, in whatever order it comes.
            // DECODE_DONE ends the loop, and any other index outside 0 to 3 throws
            // SerializationException.
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    iconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), iconUrl)
                    decodedFields = decodedFields or 1
                }

                1 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    decodedFields = decodedFields or 2
                }

                2 -> {
                    // The local is typed as StepView.ScratchCardView.SubTitle, so the aliased
                    // serializer must produce that type. The earlier value is passed back in if
                    // the key repeats.
                    subTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ScratchCardSubTitleSerializer, subTitle)
                    decodedFields = decodedFields or 4
                }

                3 -> {
                    // The cta local is StreaksData.StreakStartCard.Cta, decoded through the
                    // StreakStartCardCtaSerializer alias.
                    cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StreakStartCardCtaSerializer, cta)
                    decodedFields = decodedFields or 8
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Closes the structure only after every reported element is read.
        compositeDecoder.endStructure(descriptor)

        // Locals for absent elements remain null, with their bits clear.
        return  StreaksData.StreakStartCard.ScratchCard(decodedFields, iconUrl, title, subTitle, cta)
    }

    override fun serialize(
        encoder: Encoder,
        value: StreaksData.StreakStartCard.ScratchCard
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null iconUrl is omitted unless the format encodes defaults; the same test guards the
        // other three elements.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.iconUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.subTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ScratchCardSubTitleSerializer, value.subTitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StreakStartCardCtaSerializer, value.cta)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Nullable serializers in index order, matching the choice for each index in deserialize and
     * serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(String.serializer().nullable, String.serializer().nullable, ScratchCardSubTitleSerializer.nullable, StreakStartCardCtaSerializer.nullable)
}
