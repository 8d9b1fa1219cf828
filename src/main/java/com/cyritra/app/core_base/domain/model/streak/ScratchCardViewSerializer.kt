/*
 * Converts StepView.ScratchCardView to and from kotlinx.serialization formats as six optional,
 * nullable elements: header, iconUrl, title, subTitle, backgroundColor and expiry. The four
 * strings use the built-in String serializer, while subTitle and expiry go to SubTitleSerializer
 * and ExpirySerializer, the same ones listed in childSerializers. Indices set in the descriptor
 * drive every branch of deserialize and serialize, so the descriptor, childSerializers and both
 * methods must stay in one order. Decoding yields a presence mask plus values for the constructor.
 * Encoding drops null elements unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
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

object ScratchCardViewSerializer : GeneratedSerializer<StepView.ScratchCardView> {
    /**
     * The element count 6 matches the six addElement calls, and marking each one optional lets
     * input omit any key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StepView.ScratchCardView", this, 6).apply {
            addElement("header", true)
            addElement("iconUrl", true)
            addElement("title", true)
            addElement("subTitle", true)
            addElement("backgroundColor", true)
            addElement("expiry", true)
        }

    /**
     * Positions 3 and 5 hold the nested serializers. Swapping entries would give the descriptor
     * wrong element descriptors for those indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, SubTitleSerializer.nullable, String.serializer().nullable, ExpirySerializer.nullable)

    override fun deserialize(decoder: Decoder): StepView.ScratchCardView =
        decoder.decodeStructure(descriptor) {
            // Each bit marks an element that was present in the input.
            var bitMask0 = 0
            var header: String? = null
            var iconUrl: String? = null
            var title: String? = null
            var subTitle: StepView.ScratchCardView.SubTitle? = null
            var backgroundColor: String? = null
            var expiry: StepView.ScratchCardView.Expiry? = null
            while (true) {
                // Each element sets its own bit, from 0x1 for header up to 0x20 for expiry, so a
                // full card gives 0x3F. Any index outside 0 to 5 throws.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        header = decodeNullableSerializableElement(descriptor, 0, String.serializer(), header)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        iconUrl = decodeNullableSerializableElement(descriptor, 1, String.serializer(), iconUrl)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        title = decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        // A repeated subTitle key is decoded again, and the newer object replaces
                        // the older one.
                        subTitle = decodeNullableSerializableElement(descriptor, 3, SubTitleSerializer, subTitle)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        backgroundColor = decodeNullableSerializableElement(descriptor, 4, String.serializer(), backgroundColor)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        expiry = decodeNullableSerializableElement(descriptor, 5, ExpirySerializer, expiry)
                        bitMask0 = bitMask0 or 0x20
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // For example, input with title, subTitle and expiry gives 0x4 or 0x8 or 0x20, which
            // is 0x2C, while header, iconUrl and backgroundColor stay null.
            StepView.ScratchCardView(
                bitMask0,
                header,
                iconUrl,
                title,
                subTitle,
                backgroundColor,
                expiry
            )
        }

    override fun serialize(encoder: Encoder, value: StepView.ScratchCardView) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            // Null elements are skipped unless the format requests defaults, so a card with only
            // backgroundColor set writes one element.
            if (shouldEncodeElementDefault(desc, 0) || value.header != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), value.header)
            }
            if (shouldEncodeElementDefault(desc, 1) || value.iconUrl != null) {
                encodeNullableSerializableElement(desc, 1, String.serializer(), value.iconUrl)
            }
            if (shouldEncodeElementDefault(desc, 2) || value.title != null) {
                encodeNullableSerializableElement(desc, 2, String.serializer(), value.title)
            }
            if (shouldEncodeElementDefault(desc, 3) || value.subTitle != null) {
                encodeNullableSerializableElement(desc, 3, SubTitleSerializer, value.subTitle)
            }
            if (shouldEncodeElementDefault(desc, 4) || value.backgroundColor != null) {
                encodeNullableSerializableElement(desc, 4, String.serializer(), value.backgroundColor)
            }
            // expiry is encoded by ExpirySerializer, the same serializer used to decode index 5.
            if (shouldEncodeElementDefault(desc, 5) || value.expiry != null) {
                encodeNullableSerializableElement(desc, 5, ExpirySerializer, value.expiry)
            }
        }
    }


    /**
     * ScratchCardView has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
