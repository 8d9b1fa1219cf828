/*
 * A hand-written kotlinx.serialization serializer for Title, mapping it to a structure of three
 * required string elements: color at index 0, text at index 1 and type at index 2. The descriptor
 * fixes these indices. deserialize takes elements in whatever order the decoder reports them, then
 * builds a Title. serialize writes all three in index order. Both methods depend on the same
 * index-to-field mapping, so reordering the descriptor means changing both when-branches and
 * encode calls.
 */
package com.cyritra.app.core_base.domain.model.payments

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object TitleSerializer : KSerializer<Title> {

    /**
     * No element is marked optional, so formats treat every key as expected.
     */
    override val descriptor = buildClassSerialDescriptor("com.cyritra.app.core_base.domain.model.payments.Title") {
        element("color", String.serializer().descriptor)
        element("text", String.serializer().descriptor)
        element("type", String.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): Title {
        return decoder.decodeStructure(descriptor) {
            var color: String? = null
            var text: String? = null
            var type: String? = null

            // Each decoded value simply overwrites its local, so if a key repeats, the last one
            // wins.
            loop@ while (true) {
                // Any index other than 0 to 2 or DECODE_DONE throws a SerializationException
                // rather than being skipped.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> color = decodeStringElement(descriptor, index)
                    1 -> text = decodeStringElement(descriptor, index)
                    2 -> type = decodeStringElement(descriptor, index)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }

            // All three fields are required
            Title(
                color ?: throw MissingFieldException("color", descriptor.serialName),
                text ?: throw MissingFieldException("text", descriptor.serialName),
                type ?: throw MissingFieldException("type", descriptor.serialName)
            )
        }
    }

    override fun serialize(encoder: Encoder, value: Title) {
        return encoder.encodeStructure(descriptor) {
            // All three values are written on every call, because Title's fields are non-null
            // strings with no default to omit.
            encodeStringElement(descriptor, 0, value.color)
            encodeStringElement(descriptor, 1, value.text)
            encodeStringElement(descriptor, 2, value.type)
        }
    }
}
