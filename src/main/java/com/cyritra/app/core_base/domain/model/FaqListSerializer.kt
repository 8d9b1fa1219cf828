/*
 * Converts FaqList to and from a structure with a single required element, faqsList, which holds a
 * list of FaqData. The descriptor, childSerializers, deserialize and serialize all use index 0 for
 * that element and all take its list serializer from FaqList.childSerializers(), so their order
 * must stay in step. Decoding reads element indexes until the decoder signals the end, and only
 * then checks that the element appeared. Encoding always writes the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FaqListSerializer : GeneratedSerializer<FaqList> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.FaqList", FaqListSerializer, 1).apply {
            addElement("faqsList", false)
        }

    /**
     * Reuses FaqList's own list serializer, which both directions below also read at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FaqList.childSerializers()[0]
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): FaqList {
        val faqListSerializers = FaqList.childSerializers()
        var seenMask = 0
        var faqsList: List<FaqData>? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var readNext: Boolean
        readNext = true
        while (readNext) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readNext= false
                0 -> {
                    faqsList= input.decodeSerializableElement(descriptor, 0, faqListSerializers[0] as KSerializer<List<FaqData>>, faqsList)
                    // Only one bit is tracked, so a plain assignment is enough to record that
                    // faqsList was read.
                    seenMask = 1
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // "faqsList" is required
        if ((seenMask and 1) != 1) {
            // For example, an empty object leaves seenMask at 0, so 0 and 1 is 0, and this throws
            // with faqsList reported as missing.
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        // The mask check above guarantees faqsList was assigned before this non-null assertion.
        return FaqList(faqsList!!)
    }

    override fun serialize(encoder: Encoder, value: FaqList) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, FaqList.childSerializers()[0] as KSerializer<List<FaqData>>, value.faqsList)
        output.endStructure(descriptor)
    }
}
