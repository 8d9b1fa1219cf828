/*
 * Converts SpinLoanOfferInfoTitle to and from kotlinx.serialization formats as two nullable
 * strings, text and textColor. Unlike the other serializers here, both elements are marked
 * required in the descriptor, and both are always encoded. Decoding still collects whichever keys
 * arrive, records them in a bit mask, and builds the model from the mask and values.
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
internal object SpinLoanOfferInfoTitleSerializer : GeneratedSerializer<SpinLoanOfferInfoTitle> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.SpinLoanOfferInfoTitle", this, 2).apply {
        // Passing false marks the element as not optional in the descriptor.
        addElement("text", false)
        addElement("textColor", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)

    /**
     * Keys may come in any order, and an index other than 0 or 1 throws SerializationException.
     */
    override fun deserialize(decoder: Decoder): SpinLoanOfferInfoTitle = decoder.decodeStructure(descriptor) {
        var index = decodeElementIndex(descriptor)
        // Bit i is set once element i has been read
        var bit0 = 0
        var text: String? = null
        var textColor: String? = null
        loop@ while (true) {
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bit0 = bit0 or 0x01
                    text = decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                }
                1 -> {
                    bit0 = bit0 or 0x02
                    textColor = decodeNullableSerializableElement(descriptor, 1, String.serializer(), textColor)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = decodeElementIndex(descriptor)
        }
        // Example: input with only textColor gives bit0 = 0x02 and text = null. The mask is the
        // first constructor argument.
        return@decodeStructure SpinLoanOfferInfoTitle(bit0, text, textColor)
    }

    override fun serialize(encoder: Encoder, value: SpinLoanOfferInfoTitle) = encoder.encodeStructure(descriptor) {
        // There is no shouldEncodeElementDefault check, so a null text is still passed to the
        // encoder. JSON with default settings writes it as an explicit null.
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.textColor)
    }

    /**
     * Not generic, so there are no type parameter serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
