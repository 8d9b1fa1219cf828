/*
 * Converts SavingsGoalResponse to and from kotlinx.serialization formats as six optional, nullable
 * elements: three nested response objects, a Boolean and two strings. The descriptor's element
 * order is the index contract shared by childSerializers, the decode loop and the encode calls.
 * Decoding reads keys in any order, marks each one in a bit mask, and passes the mask and values
 * to the model's constructor. Encoding skips nulls unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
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
internal object SavingsGoalResponseSerializer : GeneratedSerializer<SavingsGoalResponse> {
    /**
     * Six elements, all marked optional. The count passed in must match the number of addElement
     * calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.SavingsGoalResponse", this, 6).apply {
        addElement("headerData", true)
        addElement("goalData", true)
        addElement("goalExists", true)
        addElement("existingGoal", true)
        addElement("warningMessage", true)
        addElement("transitionData", true)
    }

    /**
     * The three nested types use their own serializer objects, index 2 is a Boolean, and indices 3
     * and 4 are strings. Each is wrapped as nullable to match the properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        HeaderDataResponseSerializer.nullable, GoalDataResponseSerializer.nullable,
        Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable,
        TransitionDataResponseSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SavingsGoalResponse = decoder.decodeStructure(descriptor) {
        var index = decodeElementIndex(descriptor)
        // Bit i is set once element i has been read
        var bit0 = 0
        var headerData: SavingsGoalResponse.HeaderDataResponse? = null
        var goalData: SavingsGoalResponse.GoalDataResponse? = null
        // A nullable Boolean keeps three states: true, false, or null when the key is absent or
        // explicitly null.
        var goalExists: Boolean? = null
        var existingGoal: String? = null
        var warningMessage: String? = null
        var transitionData: SavingsGoalResponse.TransitionDataResponse? = null
        // Stops at DECODE_DONE, and any index above 5 throws SerializationException. A repeated
        // key overwrites its earlier value.
        loop@ while (true) {
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bit0 = bit0 or 0x01
                    // Nested header data is decoded as a complete sub-structure by its own
                    // serializer before control returns to this loop.
                    headerData = decodeNullableSerializableElement(descriptor, 0, HeaderDataResponseSerializer, headerData)
                }
                1 -> {
                    bit0 = bit0 or 0x02
                    goalData = decodeNullableSerializableElement(descriptor, 1, GoalDataResponseSerializer, goalData)
                }
                2 -> {
                    bit0 = bit0 or 0x04
                    goalExists = decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), goalExists)
                }
                3 -> {
                    bit0 = bit0 or 0x08
                    existingGoal = decodeNullableSerializableElement(descriptor, 3, String.serializer(), existingGoal)
                }
                4 -> {
                    bit0 = bit0 or 0x10
                    warningMessage = decodeNullableSerializableElement(descriptor, 4, String.serializer(), warningMessage)
                }
                5 -> {
                    bit0 = bit0 or 0x20
                    transitionData = decodeNullableSerializableElement(descriptor, 5, TransitionDataResponseSerializer, transitionData)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = decodeElementIndex(descriptor)
        }
        // Example: input with only goalExists and warningMessage gives bit0 = 0x04 or 0x10 = 0x14,
        // and the other four values stay null.
        return@decodeStructure SavingsGoalResponse(bit0, headerData, goalData, goalExists, existingGoal, warningMessage, transitionData)
    }

    override fun serialize(encoder: Encoder, value: SavingsGoalResponse) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.headerData != null) encodeNullableSerializableElement(descriptor, 0, HeaderDataResponseSerializer, value.headerData)
        if (shouldEncodeElementDefault(descriptor, 1) || value.goalData != null) encodeNullableSerializableElement(descriptor, 1, GoalDataResponseSerializer, value.goalData)
        // A false goalExists is non-null, so it is always written. Only null is left out when
        // defaults are not requested.
        if (shouldEncodeElementDefault(descriptor, 2) || value.goalExists != null) encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.goalExists)
        if (shouldEncodeElementDefault(descriptor, 3) || value.existingGoal != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.existingGoal)
        if (shouldEncodeElementDefault(descriptor, 4) || value.warningMessage != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.warningMessage)
        if (shouldEncodeElementDefault(descriptor, 5) || value.transitionData != null) encodeNullableSerializableElement(descriptor, 5, TransitionDataResponseSerializer, value.transitionData)
    }

    /**
     * SavingsGoalResponse is not generic, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
