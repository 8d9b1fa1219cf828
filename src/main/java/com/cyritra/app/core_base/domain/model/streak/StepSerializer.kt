/*
 * Writes and reads Step, whose eight optional elements mix Int, String and Boolean values with two
 * other kinds. One is a nested StepView handled by StepViewSerializer. The other is a
 * Step.StepStatus whose serializer is taken from index 5 of Step.childSerializers. serialize walks
 * the elements in descriptor order and writes each one that is non-null or that the format keeps
 * as a default. deserialize collects values into locals in any order and sets one bit per element
 * index in a mask. The mask goes first to the Step constructor, followed by the values in
 * descriptor order. The descriptor, childSerializers, both methods and that constructor call all
 * depend on one shared index order.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object StepSerializer : GeneratedSerializer<Step> {
    /**
     * These names serve as the keys in formats such as JSON, so renaming one changes what is
     * written and expected on input. Indexes 0 to 7 follow this order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.Step", this, 8).apply {
            addElement("step", true)
            addElement("day", true)
            addElement("currentDay", true)
            addElement("claimDay", true)
            addElement("iconUrl", true)
            addElement("stepStatus", true)
            addElement("claimView", true)
            addElement("headerIconUrl", true)
        }

    override fun serialize(encoder: Encoder, value: Step) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.step != null) output.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.step)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.day != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.day)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.currentDay != null) output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.currentDay)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.claimDay != null) output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.claimDay)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.iconUrl != null) output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.iconUrl)
        // stepStatus uses the serializer stored in Step.childSerializers instead of a fixed one,
        // so that slot must hold a serializer for Step.StepStatus.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.stepStatus != null) output.encodeNullableSerializableElement(descriptor, 5, Step.childSerializers[5], value.stepStatus)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.claimView != null) output.encodeNullableSerializableElement(descriptor, 6, StepViewSerializer, value.claimView)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.headerIconUrl != null) output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.headerIconUrl)
        output.endStructure(descriptor)
    }

    /**
     * Lists the serializer for each element in index order. Each entry is nullable to match the
     * nullable properties, and index 5 reuses the same Step.childSerializers slot as serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable,
        BooleanSerializer.nullable, StringSerializer.nullable, Step.childSerializers[5].nullable,
        StepViewSerializer.nullable, StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Step {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Taken once before the loop, so case 5 reads stepStatus with the same serializer that
        // serialize writes it with.
        val childSerializers = Step.childSerializers
        var step: Int? = null
        // bit mask of the elements read from the input
        var seen = 0
        var day: String? = null
        var currentDay: Boolean? = null
        var claimDay: Boolean? = null
        var iconUrl: String? = null
        var stepStatus: Step.StepStatus? = null
        var claimView: StepView? = null
        var headerIconUrl: String? = null
        var reading = true
        while (reading) {
            // Each case reads one element and sets bit 1 shl index in seen. Any index other than
            // -1 or 0 to 7 throws SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    step = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, step)
                    seen = seen or 1
                }

                1 -> {
                    day = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, day)
                    seen = seen or 2
                }

                2 -> {
                    currentDay = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, currentDay)
                    seen = seen or 4
                }

                3 -> {
                    claimDay = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, claimDay)
                    seen = seen or 8
                }

                4 -> {
                    iconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, iconUrl)
                    seen = seen or 16
                }

                5 -> {
                    stepStatus = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, childSerializers[5], stepStatus)
                    seen = seen or 32
                }

                6 -> {
                    claimView = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StepViewSerializer, claimView)
                    seen = seen or 64
                }

                7 -> {
                    headerIconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer, headerIconUrl)
                    seen = seen or 128
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A step that arrives with only step, day and claimView gives seen = 1 + 2 + 64 = 67.
        return Step(seen, step, day, currentDay, claimDay, iconUrl, stepStatus, claimView, headerIconUrl)
    }
}
