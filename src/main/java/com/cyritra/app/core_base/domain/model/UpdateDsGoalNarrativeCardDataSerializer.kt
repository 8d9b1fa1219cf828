/*
 * Maps UpdateDsGoalNarrativeCardData to a structure of five optional, nullable elements: three
 * strings, a list of InfographicItem values and a nested CtaData object. The nested values are
 * passed to the serializers of InfographicItem and CtaData, with the item serializer wrapped in
 * ListSerializer for the list, so their own fields are read and written there rather than here.
 * deserialize stores each element in a local as its index arrives and builds the card after
 * DECODE_DONE. serialize uses the same indices and skips null elements unless the encoder asks for
 * defaults.
 */
package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.UpdateDsNarrativeCardCta as CtaData
import com.cyritra.app.core_base.domain.model.UpdateDsNarrativeCardInfographic as InfographicItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Custom serializer for [UpdateDsGoalNarrativeCardData]
 */
object UpdateDsGoalNarrativeCardDataSerializer : KSerializer<UpdateDsGoalNarrativeCardData> {
    /**
     * There are five optional elements: index 2 is a list of InfographicItem and index 4 a nested CtaData.
     * The types declared here must agree with the serializers passed in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(UpdateDsGoalNarrativeCardData::class.java.name) {
        element<String?>("title", isOptional = true)
        element<String?>("secondaryTitle", isOptional = true)
        // The list is nullable as a whole, so a null value and an absent key both give
        // infographicList = null, while an empty array gives an empty list.
        element<List<InfographicItem>?>("infographicList", isOptional = true)
        element<String?>("backgroundImageUrl", isOptional = true)
        element<CtaData?>("cta", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): UpdateDsGoalNarrativeCardData = decoder.decodeStructure(descriptor) {
        var title: String? = null
        var secondaryTitle: String? = null
        var infographicList: List<InfographicItem>? = null
        var backgroundImageUrl: String? = null
        var cta: CtaData? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> title = decodeNullableSerializableElement(descriptor, index, String.serializer(), title)
                1 -> secondaryTitle = decodeNullableSerializableElement(descriptor, index, String.serializer(), secondaryTitle)
                // A new ListSerializer is built on each call, and an exception thrown while
                // decoding any single item propagates out and fails the whole card.
                2 -> infographicList = decodeNullableSerializableElement(descriptor, index, ListSerializer(InfographicItem.serializer()), infographicList)
                3 -> backgroundImageUrl =
                    decodeNullableSerializableElement(descriptor, index, String.serializer(), backgroundImageUrl)
                // The nested cta object is decoded entirely by CtaData.serializer(), so keys
                // inside it are handled there and never reach this loop's else branch.
                4 -> cta = decodeNullableSerializableElement(descriptor, index, CtaData.serializer(), cta)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        UpdateDsGoalNarrativeCardData(
            title = title,
            secondaryTitle = secondaryTitle,
            infographicList = infographicList,
            backgroundImageUrl = backgroundImageUrl,
            cta = cta
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateDsGoalNarrativeCardData) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.title != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        if (shouldEncodeElementDefault(descriptor, 1) || value.secondaryTitle != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.secondaryTitle)
        if (shouldEncodeElementDefault(descriptor, 2) || value.infographicList != null) encodeNullableSerializableElement(descriptor, 2, ListSerializer(InfographicItem.serializer()), value.infographicList)
        if (shouldEncodeElementDefault(descriptor, 3) || value.backgroundImageUrl != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.backgroundImageUrl)
        // Example: a card with only title set and defaults off is written as a single title field,
        // and infographicList and cta are left out rather than written as null.
        if (shouldEncodeElementDefault(descriptor, 4) || value.cta != null) encodeNullableSerializableElement(descriptor, 4, CtaData.serializer(), value.cta)
    }
}
