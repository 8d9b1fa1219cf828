// Uses the serialization plugin's internal helpers, as generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import com.cyritra.app.core_base.domain.model.streak.SavingsViewSerializer as StepViewSavingsViewSerializer
import com.cyritra.app.core_base.domain.model.streak.ScratchCardViewSerializer as StepViewScratchCardViewSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializes StepView as five optional nullable elements: an enum claimResponseType and four
 * nested view objects, each delegated to its own serializer.
 */
object StepViewSerializer : GeneratedSerializer<StepView> {

    /**
     * Indices 0 to 4 in this order are matched by deserialize, serialize and childSerializers;
     * every element is optional, so any subset may appear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StepView", this, 5).apply {
        addElement("claimResponseType", true)
        addElement("scratchCardView", true)
        addElement("futureView", true)
        addElement("savingsView", true)
        addElement("investView", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): StepView {
        val dec = decoder.beginStructure(descriptor)
        // The enum's serializer comes from index 0 of StepView's own childSerializers array rather
        // than from a dedicated object, so that array's first entry must stay the
        // claimResponseType serializer.
        val childSerializers = StepView.childSerializers
        // One bit per element: 1 claimResponseType, 2 scratchCardView, 4 futureView, 8
        // savingsView, 16 investView; input with only futureView and investView gives 4 or 16 =
        // 20.
        var bitMask = 0
        var claimResponseType: StepView.ClaimResponseType? = null
        var scratchCardView: StepView.ScratchCardView? = null
        var futureView: StepView.FutureView? = null
        var savingsView: StepView.SavingsView? = null
        var investView: StepView.InvestView? = null
        var loop = true
        while (loop) {
            // Reads until -1, and an index past 4 throws SerializationException. Each nested
            // decode gets the previous value, so a duplicated key replaces it.
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    claimResponseType = dec.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], claimResponseType)
                    bitMask = bitMask or 1
                }

                1 -> {
                    // Nested objects go through their own serializers, imported under
                    // StepView-prefixed aliases in this file.
                    scratchCardView = dec.decodeNullableSerializableElement(descriptor, 1, StepViewScratchCardViewSerializer, scratchCardView)
                    bitMask = bitMask or 2
                }

                2 -> {
                    futureView = dec.decodeNullableSerializableElement(descriptor, 2, FutureViewSerializer, futureView)
                    bitMask = bitMask or 4
                }

                3 -> {
                    savingsView = dec.decodeNullableSerializableElement(descriptor, 3, StepViewSavingsViewSerializer, savingsView)
                    bitMask = bitMask or 8
                }

                4 -> {
                    investView = dec.decodeNullableSerializableElement(descriptor, 4, StepViewInvestViewSerializer, investView)
                    bitMask = bitMask or 16
                }

                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        dec.endStructure(descriptor)
        // Here the mask is the first constructor argument, followed by the five elements in
        // descriptor order; the constructor's deprecation error is suppressed.
        @Suppress("DEPRECATION_ERROR")
        return StepView(
            bitMask,
            claimResponseType,
            scratchCardView,
            futureView,
            savingsView,
            investView
        )
    }

    override fun serialize(encoder: Encoder, value: StepView) {
        val enc = encoder.beginStructure(descriptor)
        val self = value
        val output = enc
        val serialDesc = descriptor
        // Serialize reads the same companion array, so the enum is encoded and decoded by one
        // serializer.
        val childSerializers = StepView.childSerializers
        // Each element is written when it is non-null or when the format encodes defaults;
        // otherwise a StepView with only scratchCardView set writes a single element at index 1.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.claimResponseType != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, childSerializers[0], self.claimResponseType)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.scratchCardView != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StepViewScratchCardViewSerializer, self.scratchCardView)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.futureView != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, FutureViewSerializer, self.futureView)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.savingsView != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StepViewSavingsViewSerializer, self.savingsView)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.investView != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StepViewInvestViewSerializer, self.investView)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Element types for the descriptor, in index order; index 0 wraps StepView's enum serializer
     * as nullable, matching how deserialize and serialize use it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StepView.childSerializers[0].nullable,
        StepViewScratchCardViewSerializer.nullable,
        FutureViewSerializer.nullable,
        StepViewSavingsViewSerializer.nullable,
        StepViewInvestViewSerializer.nullable,
    )
}
