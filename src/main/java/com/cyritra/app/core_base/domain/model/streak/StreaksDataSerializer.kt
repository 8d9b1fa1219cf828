/*
 * Converts StreaksData to and from any kotlinx.serialization format as a structure of four
 * optional, nullable nested cards. Each card is delegated to its own serializer:
 * HeaderCardSerializer, StreakStartCardSerializer, StreakProgressResponseSerializer and
 * StreaksDataCtaSerializer. The descriptor's element order fixes the indices 0 to 3 that
 * childSerializers, deserialize and serialize share. Decoding collects whichever cards appear,
 * plus a bitmask of their indices, and passes both to the StreaksData constructor. Encoding omits
 * null cards unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object StreaksDataSerializer : GeneratedSerializer<com.cyritra.app.core_base.domain.model.streak.StreaksData> {

    /**
     * All four elements are optional, so a payload with no keys at all decodes to a StreaksData
     * whose cards are all null and whose bitmask is 0.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StreaksData", this,
        4).apply {
        addElement("headerCard", isOptional=true)
        addElement("startCard", isOptional=true)
        addElement("progressCard", isOptional=true)
        addElement("cta", isOptional=true)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries follow descriptor order, and each is nullable so that a card may appear as an
     * explicit null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(HeaderCardSerializer.nullable,
        StreakStartCardSerializer.nullable, StreakProgressResponseSerializer.nullable,
        StreaksDataCtaSerializer.nullable)
    }

    public override fun deserialize(decoder: Decoder): com.cyritra.app.core_base.domain.model.streak.StreaksData {
        val descriptor: SerialDescriptor = descriptor
        return decoder.decodeStructure(descriptor) {
            var headerCard: com.cyritra.app.core_base.domain.model.streak.StreaksData.HeaderCard? = null
            var startCard: com.cyritra.app.core_base.domain.model.streak.StreaksData.StreakStartCard? = null
            var progressCard: com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse? = null
            var cta: com.cyritra.app.core_base.domain.model.streak.StreaksData.Cta? = null
            var bitMask0: Int = 0
            // Loops until decodeElementIndex returns -1 (DECODE_DONE). Cards may arrive in any
            // order, and an index above 3 throws SerializationException.
            loop@ while(true) {
                val index: Int = decodeElementIndex(descriptor)
                when(index) {
                    -1 -> break@loop

                    // An explicit null for headerCard still sets bit 0, so the bitmask separates a
                    // null card from a missing key.
                    0 -> {
                        headerCard =
                                decodeNullableSerializableElement(descriptor, 0,
                                HeaderCardSerializer, previousValue = headerCard)
                        bitMask0 = bitMask0 or 0b1
                    }

                    1 -> {
                        startCard =
                                decodeNullableSerializableElement(descriptor, 1,
                                StreakStartCardSerializer, previousValue = startCard)
                        bitMask0 = bitMask0 or 0b10
                    }

                    2 -> {
                        progressCard =
                                decodeNullableSerializableElement(descriptor, 2,
                                StreakProgressResponseSerializer, previousValue = progressCard)
                        bitMask0 = bitMask0 or 0b100
                    }

                    3 -> {
                        cta =
                                decodeNullableSerializableElement(descriptor, 3,
                                StreaksDataCtaSerializer, previousValue = cta)
                        bitMask0 = bitMask0 or 0b1000
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // bitMask0 has bit n set for each card index seen. Input with only startCard and cta
            // gives 0b1010, or 10.
            com.cyritra.app.core_base.domain.model.streak.StreaksData(headerCard =
                    headerCard, startCard = startCard, progressCard =
                    progressCard, cta = cta, seen1 = bitMask0)
        }
    }

    public override fun serialize(encoder: Encoder, `value`: com.cyritra.app.core_base.domain.model.streak.StreaksData): Unit {
        val descriptor: SerialDescriptor = descriptor
        // Each nested card is written by the same serializer that decodes it. A null card is left
        // out unless shouldEncodeElementDefault reports that defaults are encoded, in which case
        // an explicit null is written.
        encoder.encodeStructure(descriptor) {
            if(shouldEncodeElementDefault(descriptor, 0) || value.headerCard != null) encodeNullableSerializableElement(descriptor, 0, HeaderCardSerializer, value.headerCard)
            if(shouldEncodeElementDefault(descriptor, 1) || value.startCard != null) encodeNullableSerializableElement(descriptor, 1, StreakStartCardSerializer, value.startCard)
            if(shouldEncodeElementDefault(descriptor, 2) || value.progressCard != null) encodeNullableSerializableElement(descriptor, 2, StreakProgressResponseSerializer, value.progressCard)
            if(shouldEncodeElementDefault(descriptor, 3) || value.cta != null) encodeNullableSerializableElement(descriptor, 3, StreaksDataCtaSerializer, value.cta)
        }
    }
}
