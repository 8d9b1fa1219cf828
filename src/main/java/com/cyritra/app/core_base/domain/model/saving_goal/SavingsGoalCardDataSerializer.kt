/*
 * Converts a SavingsGoalCardData to and from kotlinx.serialization formats as a structure of six
 * optional elements. Decoding loops over the element indices the decoder yields and decodes each
 * with its element serializer. It sets one bit per element seen and passes the mask, with the six
 * values, to the SavingsGoalCardData constructor. Encoding writes each element in index order,
 * skipping nulls unless the format asks for defaults. lottie and backgroundImage both go through
 * InfographicSerializer, and goals goes through the serializer stored at index 1 of
 * goalSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.saving_goal

import com.cyritra.app.core_base.domain.model.SavingsGoalCtaResponse
import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.Infographic
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object SavingsGoalCardDataSerializer : GeneratedSerializer<SavingsGoalCardData> {

    /**
     * Elements are added in index order 0 to 5, and that order must stay in step with the when
     * branches, the serialize calls and childSerializers; each is optional, so input may omit any
     * of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData", this, 6
    ).apply {
        addElement("lottie", true)
        addElement("goals", true)
        addElement("cta", true)
        addElement("backgroundImage", true)
        addElement("percentageAchieved", true)
        addElement("progressBarVisible", true)
    }

    override fun deserialize(decoder: Decoder): SavingsGoalCardData = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read.
        var bitMask = 0
        var lottie: SavingsGoalCardData.Infographic? = null
        var goals: List<SavingsGoalCardData.SavingsGoal>? = null
        var cta: SavingsGoalCtaResponse? = null
        var backgroundImage: SavingsGoalCardData.Infographic? = null
        var percentageAchieved: Int? = null
        var progressBarVisible: Boolean? = null

        outer@ while (true) {
            // Indices above 5 raise SerializationException; a repeated element overwrites the
            // earlier local value.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@outer
                0 -> {
                    lottie = decodeNullableSerializableElement(descriptor, i, InfographicSerializer, lottie)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The whole list is decoded in one call by the serializer at index 1 of
                    // goalSerializers, the same one serialize and childSerializers use.
                    goals = decodeNullableSerializableElement(descriptor, i, SavingsGoalCardData.goalSerializers[1], goals)
                    bitMask = bitMask or 2
                }
                2 -> {
                    cta = decodeNullableSerializableElement(descriptor, i, SavingsGoalCtaResponse.serializer(), cta)
                    bitMask = bitMask or 4
                }
                3 -> {
                    backgroundImage = decodeNullableSerializableElement(descriptor, i, InfographicSerializer, backgroundImage)
                    bitMask = bitMask or 8
                }
                4 -> {
                    percentageAchieved = decodeNullableSerializableElement(descriptor, i, Int.serializer(), percentageAchieved)
                    // Each bit is 1 shl index, so index 4 sets 16.
                    bitMask = bitMask or 16
                }
                5 -> {
                    progressBarVisible = decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), progressBarVisible)
                    bitMask = bitMask or 32
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // Example: input with only goals and percentageAchieved yields bitMask 2 or 16 = 18, with
        // the other four values left null.
        SavingsGoalCardData(bitMask, lottie, goals, cta, backgroundImage, percentageAchieved, progressBarVisible)
    }

    override fun serialize(encoder: Encoder, value: SavingsGoalCardData) = encoder.encodeStructure(descriptor) {
        // Each check uses the element's own index; a null value is written only when
        // shouldEncodeElementDefault returns true for it.
        if (shouldEncodeElementDefault(descriptor, 0) || value.lottie != null)
            encodeNullableSerializableElement(descriptor, 0, InfographicSerializer, value.lottie)
        if (shouldEncodeElementDefault(descriptor, 1) || value.goals != null)
            encodeNullableSerializableElement(descriptor, 1, SavingsGoalCardData.goalSerializers[1], value.goals)
        if (shouldEncodeElementDefault(descriptor, 2) || value.cta != null)
            encodeNullableSerializableElement(descriptor, 2, SavingsGoalCtaResponse.serializer(), value.cta)
        if (shouldEncodeElementDefault(descriptor, 3) || value.backgroundImage != null)
            encodeNullableSerializableElement(descriptor, 3, InfographicSerializer, value.backgroundImage)
        if (shouldEncodeElementDefault(descriptor, 4) || value.percentageAchieved != null)
            encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.percentageAchieved)
        if (shouldEncodeElementDefault(descriptor, 5) || value.progressBarVisible != null)
            encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.progressBarVisible)
    }

    /**
     * Nullable serializers, listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InfographicSerializer.nullable,
        SavingsGoalCardData.goalSerializers[1].nullable,
        SavingsGoalCtaResponse.serializer().nullable,
        InfographicSerializer.nullable,
        Int.serializer().nullable,
        Boolean.serializer().nullable
    )
}
