/*
 * Converts ClaimRewardDetailsResponse.RewardCoupon to and from any kotlinx.serialization format as
 * eight optional, nullable elements. These are five strings, a Long expiryTime, a Boolean active
 * and a nested cta handled by ClaimRewardDetailsResponseCtaSerializer. The descriptor defines each
 * element's index, and childSerializers, deserialize and serialize must all use those same
 * indices. Decoding runs until the decoder signals the end, keeping the latest value per element
 * and a bitmask of which indices appeared, which is passed to the constructor as seen1. Encoding
 * writes only non-null fields unless the format asks for default values too.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object RewardCouponSerializer :
    GeneratedSerializer<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon> {
    /**
     * Indices follow the order of addElement: header 0, desc 1, imageUrl 2, iconUrl 3, expiryTime
     * 4, deeplink 5, active 6 and cta 7. All are optional, so a missing key leaves its field null.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon",
        this, 8).apply {
        addElement("header", isOptional=true)
        addElement("desc", isOptional=true)
        addElement("imageUrl", isOptional=true)
        addElement("iconUrl", isOptional=true)
        addElement("expiryTime", isOptional=true)
        addElement("deeplink", isOptional=true)
        addElement("active", isOptional=true)
        addElement("cta", isOptional=true)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Listed in descriptor order and all nullable, so any element may also be written as an
     * explicit null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable,
        StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable,
        LongSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable,
        ClaimRewardDetailsResponseCtaSerializer.nullable)
    }

    public override fun deserialize(decoder: Decoder):
            com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon {
        val descriptor: SerialDescriptor = descriptor
        return decoder.decodeStructure(descriptor) {
            var header: String? = null
            var desc: String? = null
            var imageUrl: String? = null
            var iconUrl: String? = null
            var expiryTime: Long? = null
            var deeplink: String? = null
            var active: Boolean? = null
            var cta: com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.Cta? =
                    null
            // Holds one bit per element index. With eight elements the mask never exceeds
            // 0b11111111, or 255.
            var bitMask0: Int = 0
            loop@ while(true) {
                val index: Int = decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain. Any other index
                // outside 0..7 throws SerializationException.
                when(index) {
                    -1 -> break@loop

                    0 -> {
                        // previousValue hands any earlier value for the same key to the decoder.
                        // The returned value replaces it, so a duplicate key ends with the later
                        // one.
                        header =
                                decodeNullableSerializableElement(descriptor, 0,
                                StringSerializer, previousValue = header)
                        bitMask0 = bitMask0 or 0b1
                    }

                    1 -> {
                        desc =
                                decodeNullableSerializableElement(descriptor, 1,
                                StringSerializer, previousValue = desc)
                        bitMask0 = bitMask0 or 0b10
                    }

                    2 -> {
                        imageUrl =
                                decodeNullableSerializableElement(descriptor, 2,
                                StringSerializer, previousValue = imageUrl)
                        bitMask0 = bitMask0 or 0b100
                    }

                    3 -> {
                        iconUrl =
                                decodeNullableSerializableElement(descriptor, 3,
                                StringSerializer, previousValue = iconUrl)
                        bitMask0 = bitMask0 or 0b1000
                    }

                    4 -> {
                        // The field stays null both when the key is absent and when it is sent as
                        // null; only the bitmask tells these two cases apart.
                        expiryTime =
                                decodeNullableSerializableElement(descriptor, 4, LongSerializer,
                                previousValue = expiryTime)
                        bitMask0 = bitMask0 or 0b10000
                    }

                    5 -> {
                        deeplink =
                                decodeNullableSerializableElement(descriptor, 5,
                                StringSerializer, previousValue = deeplink)
                        bitMask0 = bitMask0 or 0b100000
                    }

                    6 -> {
                        active =
                                decodeNullableSerializableElement(descriptor, 6, BooleanSerializer,
                                previousValue = active)
                        bitMask0 = bitMask0 or 0b1000000
                    }

                    7 -> {
                        // The nested Cta is decoded as a whole by
                        // ClaimRewardDetailsResponseCtaSerializer, the same serializer that
                        // serialize uses for index 7.
                        cta =
                                decodeNullableSerializableElement(descriptor, 7, ClaimRewardDetailsResponseCtaSerializer, previousValue = cta)
                        bitMask0 = bitMask0 or 0b10000000
                    }

                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // For input holding only header, expiryTime and active, bitMask0 is 0b1010001, or 81.
            com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon(header
                = header, desc = desc, imageUrl = imageUrl, iconUrl = iconUrl, expiryTime =
                    expiryTime, deeplink = deeplink, active = active, cta = cta, seen1 = bitMask0)
        }
    }

    public override fun serialize(encoder: Encoder,
            `value`: com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon):
            Unit {
        val descriptor: SerialDescriptor = descriptor
        // Each line writes one element in index order. A null field is skipped unless
        // shouldEncodeElementDefault says the format encodes defaults. For example, a coupon with
        // only header and active set produces just those two elements when the format does not
        // encode defaults.
        encoder.encodeStructure(descriptor) {
            if(shouldEncodeElementDefault(descriptor, 0) || value.header != null) encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.header)
            if(shouldEncodeElementDefault(descriptor, 1) || value.desc != null) encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.desc)
            if(shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.imageUrl)
            if(shouldEncodeElementDefault(descriptor, 3) || value.iconUrl != null) encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.iconUrl)
            if(shouldEncodeElementDefault(descriptor, 4) || value.expiryTime != null) encodeNullableSerializableElement(descriptor, 4, LongSerializer, value.expiryTime)
            if(shouldEncodeElementDefault(descriptor, 5) || value.deeplink != null) encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.deeplink)
            if(shouldEncodeElementDefault(descriptor, 6) || value.active != null) encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.active)
            if(shouldEncodeElementDefault(descriptor, 7) || value.cta != null) encodeNullableSerializableElement(descriptor, 7, ClaimRewardDetailsResponseCtaSerializer, value.cta)
        }
    }
}
