/*
 * Converts an Infographic to and from kotlinx.serialization formats as a structure of two optional
 * elements, type and url. Decoding accepts the elements in whatever order the decoder reports them
 * and records in a bitmask which ones appeared. It then hands that mask, with the values, to the
 * Infographic constructor. Encoding writes null elements only when the format asks for defaults.
 * The file-level suppressions let it reach library members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.saving_goal

import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.Infographic
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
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
object InfographicSerializer : GeneratedSerializer<Infographic> {

    /**
     * The element order here fixes the indices 0 and 1 used by deserialize, serialize and
     * childSerializers; the true flag marks each element optional, so input may leave it out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.Infographic", this, 2
    ).apply {
        addElement("type", true)
        addElement("url", true)
    }

    override fun deserialize(decoder: Decoder): Infographic = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read.
        var bitMask = 0
        var type: SavingsGoalCardData.Infographic.MediaType? = null
        var url: String? = null

        outer@ while (true) {
            // Any index beyond 1 aborts with SerializationException; if an element repeats, the
            // later value replaces the local.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@outer
                0 -> {
                    type = decodeNullableSerializableElement(descriptor, i, Infographic.typeSerializers[0], type)
                    bitMask = bitMask or 1
                }
                1 -> {
                    url = decodeNullableSerializableElement(descriptor, i, String.serializer(), url)
                    bitMask = bitMask or 2
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // Example: input holding only url gives bitMask 2 and a null type.
        SavingsGoalCardData.Infographic(bitMask, type, url)
    }

    override fun serialize(encoder: Encoder, value: Infographic) = encoder.encodeStructure(descriptor) {
        // A null element is written only when shouldEncodeElementDefault returns true for that
        // index.
        if (shouldEncodeElementDefault(descriptor, 0) || value.type != null)
            encodeNullableSerializableElement(descriptor, 0, Infographic.typeSerializers[0], value.type)
        if (shouldEncodeElementDefault(descriptor, 1) || value.url != null)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.url)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Infographic.typeSerializers[0].nullable,
        String.serializer().nullable
    )
}
