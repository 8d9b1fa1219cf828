/*
 * Converts StreakHeader.EndIcon to and from kotlinx.serialization formats as two optional nullable
 * strings, deeplink at index 0 and url at index 1. Decoding reads elements in whatever order the
 * decoder reports, remembers which ones appeared in a two-bit set, and passes that set as the
 * constructor's first argument. Encoding writes each string when it is non-null or when the format
 * asks for default values.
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
 * [StreakHeader.EndIcon]
 */
@kotlinx.serialization.InternalSerializationApi
object StreakHeaderEndIconSerializer: GeneratedSerializer<StreakHeader.EndIcon> {

    /**
     * Element order here sets the indexes used in the when branches, in serialize and in
     * childSerializers. The true flag lets input omit either key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.streak.StreakHeader.EndIcon",
        this,
        2
    ).apply {
        addElement("deeplink", true)
        addElement("url", true)
    }

    /**
     * EndIcon has no type parameters, so nothing is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(
        decoder: Decoder
    ): StreakHeader.EndIcon {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var deeplink: kotlin.String? = null
        var url: kotlin.String? = null
        var reading = true
        var index = 0
        // Bit 1 marks deeplink and bit 2 marks url; input with only url gives 2, and input with
        // both gives 3.
        var decodedFields = 0
        // The loop runs while reading is true and turns false only on DECODE_DONE.
        while (reading) {
            // Any index other than DECODE_DONE, 0 or 1 reaches the else branch and throws
            // SerializationException.
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    deeplink = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), deeplink)
                    decodedFields = decodedFields or 1
                }

                1 -> {
                    url = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), url)
                    decodedFields = decodedFields or 2
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)

        // Missing strings stay null, and the bit set tells the constructor which ones the input
        // held.
        return  StreakHeader.EndIcon(
            decodedFields,
            deeplink,
            url
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StreakHeader.EndIcon
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null deeplink is written only when the format encodes defaults; url below follows the
        // same rule.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.deeplink != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.deeplink)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.url != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.url)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Both entries are nullable String serializers, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<kotlinx.serialization.KSerializer<*>>(String.serializer().nullable, String.serializer().nullable)
}
