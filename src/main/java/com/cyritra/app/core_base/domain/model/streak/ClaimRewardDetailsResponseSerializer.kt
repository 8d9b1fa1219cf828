/*
 * Converts ClaimRewardDetailsResponse to and from any kotlinx.serialization format as a structure
 * of four nullable elements. The descriptor fixes the element names and their indexes 0 to 3.
 * deserialize, serialize and childSerializers all address elements by those same indexes, so the
 * four lists must stay in step. Decoding collects each element into a local, records which ones
 * appeared in a bit set, and hands that set to the constructor as its first argument. Encoding
 * writes an element when it is non-null or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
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
 * [ClaimRewardDetailsResponse]
 */
@kotlinx.serialization.InternalSerializationApi
object ClaimRewardDetailsResponseSerializer: GeneratedSerializer<ClaimRewardDetailsResponse> {

    /**
     * Index order here is the wire contract: rewardPage 0, megaRewardPage 1, rewardQuantum 2,
     * claimDay 3. The true flag marks every element optional, so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse",
        this,
        4
    ).apply {
        addElement("rewardPage", true)
        addElement("megaRewardPage", true)
        addElement("rewardQuantum", true)
        addElement("claimDay", true)
    }

    /**
     * The response type has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(
        decoder: Decoder
    ): ClaimRewardDetailsResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var rewardPage: com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardPage? = null
        var megaRewardPage: com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.MegaRewardPage? = null
        var rewardQuantum: kotlin.Int? = null
        var claimDay: kotlin.Int? = null
        var reading = true
        var index = 0
        // Bit n is set when element n was read, even when its value is an explicit null; for
        // example, input holding only rewardPage and claimDay gives 1 or 8 = 9.
        var decodedFields = 0
        while (reading) {
            // The decoder picks the order in which elements arrive, so this loop accepts them in
            // any order. DECODE_DONE ends it, and any other index outside 0 to 3 reaches the else
            // branch and throws SerializationException.
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    rewardPage = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, RewardPageSerializer, rewardPage)
                    decodedFields = decodedFields or 1
                }

                1 -> {
                    megaRewardPage = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, MegaRewardPageSerializer, megaRewardPage)
                    decodedFields = decodedFields or 2
                }

                2 -> {
                    rewardQuantum = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), rewardQuantum)
                    decodedFields = decodedFields or 4
                }

                3 -> {
                    claimDay = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), claimDay)
                    decodedFields = decodedFields or 8
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Called only after DECODE_DONE, closing the structure opened by beginStructure.
        compositeDecoder.endStructure(descriptor)

        // Elements never seen keep their null locals and a clear bit in decodedFields.
        return  ClaimRewardDetailsResponse(decodedFields, rewardPage, megaRewardPage, rewardQuantum, claimDay)
    }

    override fun serialize(
        encoder: Encoder,
        value: ClaimRewardDetailsResponse
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With a format that does not encode defaults, a null rewardPage is left out entirely
        // rather than written as null. The same rule repeats for each element below.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.rewardPage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, RewardPageSerializer, value.rewardPage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.megaRewardPage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, MegaRewardPageSerializer, value.megaRewardPage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.rewardQuantum != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.rewardQuantum)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.claimDay != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.claimDay)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Same order and serializers as deserialize and serialize, each wrapped with nullable because
     * every property accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(RewardPageSerializer.nullable, MegaRewardPageSerializer.nullable, Int.serializer().nullable, Int.serializer().nullable)
}
