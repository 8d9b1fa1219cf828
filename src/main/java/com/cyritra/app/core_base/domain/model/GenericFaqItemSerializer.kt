/*
 * Converts GenericFaqItem to and from a three-element structure: question and answer are required
 * strings, and isExpanded is an optional boolean. deserialize reads elements in whatever order the
 * decoder reports them and checks the required ones only after the loop. serialize writes the
 * elements in descriptor order and leaves out a false isExpanded unless the encoder asks for
 * defaults. The indices 0 to 2 tie the descriptor and both methods together, so a change to one
 * must be made in all three places.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Custom serializer for [GenericFaqItem]
 */
object GenericFaqItemSerializer : KSerializer<GenericFaqItem> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(GenericFaqItem::class.java.name) {
        element<String>("question")
        element<String>("answer")
        // Marking this element optional lets a payload without the key decode, and the local
        // default of false in deserialize then stands.
        element<Boolean>("isExpanded", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): GenericFaqItem = decoder.decodeStructure(descriptor) {
        var question: String? = null
        var answer: String? = null
        var isExpanded = false

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> question = decodeStringElement(descriptor, index)
                1 -> answer = decodeStringElement(descriptor, index)
                2 -> isExpanded = decodeBooleanElement(descriptor, index)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // All missing required fields are reported together
        if (question == null || answer == null) {
            // For input {"answer":"a"} the exception lists only question, and when both keys are
            // absent it lists both names under the descriptor's serial name.
            throw MissingFieldException(
                listOfNotNull(
                    if (question == null) "question" else null,
                    if (answer == null) "answer" else null
                ),
                descriptor.serialName
            )
        }

        GenericFaqItem(
            question = question,
            answer = answer,
            isExpanded = isExpanded
        )
    }

    override fun serialize(encoder: Encoder, value: GenericFaqItem) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.question)
        encodeStringElement(descriptor, 1, value.answer)
        // Example: with isExpanded false and a Json format whose encodeDefaults is off, the key is
        // omitted, and it decodes back to false.
        if (shouldEncodeElementDefault(descriptor, 2) || value.isExpanded) encodeBooleanElement(descriptor, 2, value.isExpanded)
    }
}
