/*
 * Converts SavingsGoalResponse.GoalDataResponse to and from any kotlinx.serialization format by
 * hand, in the shape the serialization plugin generates. The descriptor lists six optional
 * elements, and their index order ties serialize, deserialize and childSerializers together.
 * serialize writes an element only when it is non-null or the encoder asks for defaults.
 * deserialize reads elements in whatever order the decoder yields them, marks each one in a bit
 * mask, and passes the mask and values to the class constructor.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.card_library.Infographic
import com.cyritra.app.core_base.domain.model.card_library.InfographicSerializer
import com.cyritra.app.core_base.domain.model.saving_goal.GoalsResponse as GoalResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GoalDataResponseSerializer : GeneratedSerializer<SavingsGoalResponse.GoalDataResponse> {
    /**
     * The position of each addElement call is the index used in every encode and decode call
     * below; true marks the element optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.SavingsGoalResponse.GoalDataResponse", this, 6).apply {
        addElement("title", true)
        addElement("description", true)
        addElement("backgroundImage", true)
        addElement("goals", true)
        addElement("cta", true)
        addElement("customGoalCta", true)
    }
    
    /**
     * Returns the interface default because the class has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
    
    override fun serialize(encoder: Encoder, value: SavingsGoalResponse.GoalDataResponse) {
        val output = encoder.beginStructure(descriptor)
        // Slot 3 of this companion array holds the serializer for the goals list; every other
        // element names its serializer directly.
        val cachedSerializers = SavingsGoalResponse.GoalDataResponse.childSerializers
        // With a JSON encoder that does not encode defaults, a null title produces no title key at
        // all; the same test guards every element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.backgroundImage != null) {
            output.encodeNullableSerializableElement(descriptor, 2, InfographicSerializer, value.backgroundImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.goals != null) {
            // The cached entry is typed KSerializer<*>, so it is cast to accept Any? before the
            // nullable list is passed in.
            output.encodeNullableSerializableElement(descriptor, 3, cachedSerializers.get(3) as KSerializer<Any?>, value.goals)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.cta != null) {
            output.encodeNullableSerializableElement(descriptor, 4, SavingsGoalCtaResponseSerializer, value.cta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.customGoalCta != null) {
            // cta and customGoalCta share one serializer but remain separate elements, 4 and 5.
            output.encodeNullableSerializableElement(descriptor, 5, SavingsGoalCtaResponseSerializer, value.customGoalCta)
        }
        output.endStructure(descriptor)
    }

    
    override fun deserialize(decoder: Decoder): SavingsGoalResponse.GoalDataResponse {
        // Locals start as null and bitMask0 starts at zero, so an element missing from the input
        // reaches the constructor as null with its bit clear.
        val input = decoder.beginStructure(descriptor)
        val cachedSerializers = SavingsGoalResponse.GoalDataResponse.childSerializers
        var bitMask0 = 0
        var title: String? = null
        var description: String? = null
        var backgroundImage: Infographic? = null
        var goals: List<GoalResponse>? = null
        var cta: SavingsGoalCtaResponse? = null
        var customGoalCta: SavingsGoalCtaResponse? = null
        var hasMore = true
        while (hasMore) {
            // decodeElementIndex returns -1 once the structure has no more elements; any index
            // outside 0..5 ends decoding with a SerializationException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    hasMore = false
                }
                0 -> {
                    // The value decoded so far is passed in as the previous value; it is null
                    // unless this key has already been read.
                    title = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            title
                    )
                    // Bit i marks element i as present; input holding only title and goals gives
                    // bitMask0 = 1 or 8 = 9.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    description = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            description
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    backgroundImage = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            InfographicSerializer,
                            backgroundImage
                    )
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    // The cached serializer returns an untyped value, so the result is cast back
                    // to a nullable list of GoalResponse.
                    goals = input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            cachedSerializers.get(3),
                            goals
                    ) as List<GoalResponse>?
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    cta = input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            SavingsGoalCtaResponseSerializer,
                            cta
                    )
                    bitMask0 = bitMask0 or 0x10
                }
                5 -> {
                    customGoalCta = input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            SavingsGoalCtaResponseSerializer,
                            customGoalCta
                    )
                    bitMask0 = bitMask0 or 0x20
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // The mask goes first, followed by the six values in descriptor order.
        return SavingsGoalResponse.GoalDataResponse(
            bitMask0, 
            title, 
            description, 
            backgroundImage, 
            goals, 
            cta, 
            customGoalCta
        )
    }
    
    /**
     * Returns one nullable serializer per element, in descriptor order. The descriptor built with
     * this object takes its element descriptors from this array, so the array and the addElement
     * calls must keep the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cachedSerializers = SavingsGoalResponse.GoalDataResponse.childSerializers
        val goalsSerializer = (cachedSerializers.get(3) as KSerializer<Any>)
        return arrayOf(String.serializer().nullable, String.serializer().nullable, InfographicSerializer.nullable, goalsSerializer.nullable, SavingsGoalCtaResponseSerializer.nullable, SavingsGoalCtaResponseSerializer.nullable)
    }
}
