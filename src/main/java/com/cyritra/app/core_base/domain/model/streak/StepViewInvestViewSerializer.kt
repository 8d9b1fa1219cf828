/*
 * Converts StepView.InvestView to and from kotlinx.serialization formats as three optional,
 * nullable elements: header, title and cta at indexes 0, 1 and 2. Header and cta are handed to
 * their own serializers, and title goes to the built-in String serializer. Deserialize loops over
 * whatever indexes the decoder reports, fills locals and a bit set of seen elements, then passes
 * that set to the constructor ahead of the values. Serialize skips null elements unless the format
 * encodes defaults.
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
 * [StepView.InvestView]
 */
@kotlinx.serialization.InternalSerializationApi
object StepViewInvestViewSerializer: GeneratedSerializer<StepView.InvestView> {

    /**
     * The three addElement calls fix the indexes used everywhere below. The true flag marks each
     * element optional, so absent keys are allowed.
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

    /**
     * InvestView is not generic, so this array stays empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(
        decoder: Decoder
    ): StepView.InvestView {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var header: com.cyritra.app.core_base.domain.model.streak.StepView.InvestView.Header? = null
        var title: kotlin.String? = null
        var cta: com.cyritra.app.core_base.domain.model.streak.StepView.InvestView.Cta? = null
        var reading = true
        var index = 0
        // Bits 1, 2 and 4 stand for header, title and cta; a payload with header and cta only
        // yields 5.
        var decodedFields = 0
        while (reading) {
            // DECODE_DONE ends the loop. Any other index outside 0 to 2 lands in the else branch
            // and throws SerializationException.
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    // Passing header back in means a repeated header key is decoded with the
                    // earlier value at hand.
                    header = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, InvestViewHeaderSerializer, header)
                    decodedFields = decodedFields or 1
                }

                1 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    decodedFields = decodedFields or 2
                }

                2 -> {
                    cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, InvestViewCtaSerializer, cta)
                    decodedFields = decodedFields or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Runs once the loop stops, closing the structure begun above.
        compositeDecoder.endStructure(descriptor)

        return  StepView.InvestView(decodedFields, header, title, cta)
    }

    override fun serialize(
        encoder: Encoder,
        value: StepView.InvestView
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Skipped when header is null and the format omits defaults; the same test applies to
        // title and cta.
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
     * Nullable serializers in descriptor order, matching the ones deserialize and serialize use
     * for each index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(InvestViewHeaderSerializer.nullable, String.serializer().nullable, InvestViewCtaSerializer.nullable)
}
