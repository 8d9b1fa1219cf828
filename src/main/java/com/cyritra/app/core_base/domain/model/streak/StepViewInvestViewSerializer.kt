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
 * [StepView.InvestView]
 */
@kotlinx.serialization.InternalSerializationApi
object StepViewInvestViewSerializer: GeneratedSerializer<StepView.InvestView> {

    /**
     * There are three optional elements, and their order sets indices 0 to 2 for every method
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.streak.StepView.InvestView",
        this,
        3
    ).apply {
        addElement("header", true)
        addElement("title", true)
        addElement("cta", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(
        decoder: Decoder
    ): StepView.InvestView {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // header and cta use their own nested serializers, and only title is a plain string.
        var field0: com.cyritra.app.core_base.domain.model.streak.StepView.InvestView.Header? = null
        var field1: kotlin.String? = null
        var field2: com.cyritra.app.core_base.domain.model.streak.StepView.InvestView.Cta? = null
        var decodingComplete = true
        var index = 0
        var decodedFields = 0
        while (decodingComplete) {
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.DECODE_DONE -> decodingComplete = false

                0 -> {
                    // Passing field0 back in means a repeated header key is decoded with the
                    // earlier value at hand.
                    field0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InvestViewHeaderSerializer, field0)
                    decodedFields = decodedFields or 1
                }

                1 -> {
                    field1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), field1)
                    decodedFields = decodedFields or 2
                }

                2 -> {
                    field2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, InvestViewCtaSerializer, field2)
                    // Bits are 1, 2 and 4. Header plus cta gives 5, and an empty object gives 0.
                    decodedFields = decodedFields or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure is called only after DECODE_DONE ends the loop.
        compositeDecoder.endStructure(descriptor)

        return  StepView.InvestView(decodedFields, field0, field1, field2)
    }

    override fun serialize(
        encoder: Encoder,
        value: StepView.InvestView
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null part is written only when the encoder asks for defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.header != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, InvestViewHeaderSerializer, value.header)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, InvestViewCtaSerializer, value.cta)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Order and nullability must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(InvestViewHeaderSerializer.nullable, String.serializer().nullable, InvestViewCtaSerializer.nullable)
}
