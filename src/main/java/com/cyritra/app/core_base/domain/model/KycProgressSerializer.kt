/*
 * Reads and writes KycProgress as a four-element structure keyed AADHAAR, EMAIL, PAN and SELFIE,
 * where each value may be null but each key must be present. The descriptor, childSerializers,
 * deserialize and serialize all use the same index order 0 to 3, so a change to one must be made
 * in all four. Decoding accepts elements in any order and ORs one bit per element into seenMask.
 * Once the structure has ended, it checks that all four bits are set. Encoding always writes all
 * four elements, null ones included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.SELFIE as Selfie
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object KycProgressSerializer : GeneratedSerializer<KycProgress> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.KycProgress", KycProgressSerializer, 4).apply {
            // false marks each element as not optional, and the seenMask check in deserialize
            // enforces this.
            addElement("AADHAAR", false)
            addElement("EMAIL", false)
            addElement("PAN", false)
            addElement("SELFIE", false)
        }

    /**
     * Each serializer is wrapped as nullable so an element can carry null, and the order matches
     * the descriptor indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        AadhaarDetailsSerializer.nullable,
        EmailDetailsSerializer.nullable,
        PAN.serializer().nullable,
        SelfieSerializer.nullable
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): KycProgress {
        var seenMask = 0
        var aadhaar: AadhaarDetails? = null
        var email: EmailDetails? = null
        var pan: PAN? = null
        var selfie: Selfie? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var readNext: Boolean
        readNext = true
        while (readNext) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readNext= false
                0 -> {
                    aadhaar= input.decodeNullableSerializableElement(descriptor, 0, AadhaarDetailsSerializer, aadhaar)
                    // The bit records that the key was present even when its value was null,
                    // because the check below tests presence, not content.
                    seenMask = seenMask or 1
                }
                1 -> {
                    email= input.decodeNullableSerializableElement(descriptor, 1, EmailDetailsSerializer, email)
                    seenMask = seenMask or 2
                }
                2 -> {
                    pan= input.decodeNullableSerializableElement(descriptor, 2, PAN.serializer(), pan)
                    seenMask = seenMask or 4
                }
                3 -> {
                    selfie= input.decodeNullableSerializableElement(descriptor, 3, SelfieSerializer, selfie)
                    seenMask = seenMask or 8
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // All four elements are required
        if ((seenMask and 15) != 15) {
            // For example, input with AADHAAR, EMAIL and PAN but no SELFIE gives seenMask 1 or 2
            // or 4 = 7, and 7 and 15 is 7, not 15, so the exception reports SELFIE as missing.
            throwMissingFieldException(seenMask, 15, descriptor)
        }
        // Arguments follow index order 0 to 3: aadhaar, email, pan, selfie.
        return KycProgress(aadhaar, email, pan, selfie)
    }

    override fun serialize(encoder: Encoder, value: KycProgress) {
        val output = encoder.beginStructure(descriptor)
        // Null properties are still written as elements, so the output always carries the four
        // keys that deserialize requires.
        output.encodeNullableSerializableElement(descriptor, 0, AadhaarDetailsSerializer, value.aadhaar)
        output.encodeNullableSerializableElement(descriptor, 1, EmailDetailsSerializer, value.email)
        output.encodeNullableSerializableElement(descriptor, 2, PAN.serializer(), value.pan)
        output.encodeNullableSerializableElement(descriptor, 3, SelfieSerializer, value.selfie)
        output.endStructure(descriptor)
    }
}
