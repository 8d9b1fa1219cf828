/*
 * Converts ClaimRewardDetailsResponse.MegaRewardPage to and from any kotlinx.serialization format
 * as a structure of eight optional, nullable elements, from title through backgroundImage. Six of
 * them are plain strings, and cta is delegated to ClaimRewardDetailsResponseCtaSerializer.
 * rewardCoupons uses the serializer stored at position 6 of MegaRewardPage.childSerializers. The
 * descriptor's element order is the index used by childSerializers, deserialize and serialize, so
 * adding or moving an element means changing all of them together. Decoding gathers the fields
 * plus a presence bitmask passed as seen1, while encoding skips null fields unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object MegaRewardPageSerializer : GeneratedSerializer<ClaimRewardDetailsResponse.MegaRewardPage> {

    /**
     * Holds eight elements, indexed 0 to 7 in the order they are added. All are optional, so a
     * payload with any subset of these keys decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.MegaRewardPage",
        this, 8).apply {
        addElement("title", isOptional = true)
        addElement("description", isOptional = true)
        addElement("iconUrl", isOptional = true)
        addElement("cta", isOptional = true)
        addElement("lockedImage", isOptional = true)
        addElement("unlockedImage", isOptional = true)
        addElement("rewardCoupons", isOptional = true)
        addElement("backgroundImage", isOptional = true)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Nullable wrappers let each element appear as an explicit null in the input, and the order
     * must match the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only position 6 of this array is read here, for the coupon list. The cast to
        // KSerializer<Any> is what allows it to be wrapped with nullable.
        val _childSerializers = ClaimRewardDetailsResponse.MegaRewardPage.childSerializers
        return arrayOf(kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, ClaimRewardDetailsResponseCtaSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable, (_childSerializers[6] as KSerializer<Any>).nullable,
            kotlinx.serialization.internal.StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ClaimRewardDetailsResponse.MegaRewardPage {
        val descriptor = descriptor

        return decoder.decodeStructure(descriptor) {
            // Fetched once per structure so that the rewardCoupons branch uses the same list
            // serializer that childSerializers reports.
            val _childSerializers = ClaimRewardDetailsResponse.MegaRewardPage.childSerializers
            var isDone = false
            // bitmask of the elements read from the input
            var bitMask = 0
            var title: String? = null
            var description: String? = null
            var iconUrl: String? = null
            var cta: ClaimRewardDetailsResponse.Cta? = null
            var lockedImage: String? = null
            var unlockedImage: String? = null
            var rewardCoupons: List<ClaimRewardDetailsResponse.RewardCoupon>? = null
            var backgroundImage: String? = null
            while(!isDone) {
                // Indices come in whatever order the input holds them. A repeated key is decoded
                // again and the newer value replaces the old one. An index outside 0..7 that is
                // not DECODE_DONE throws SerializationException.
                when(val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        isDone = true
                    }
                    0 ->{
                        title = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, title)
                        bitMask = bitMask or 0b1
                    }
                    1 ->{
                        description = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, description)
                        bitMask = bitMask or 0b10
                    }
                    2 ->{
                        iconUrl = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, iconUrl)
                        bitMask = bitMask or 0b100
                    }
                    3 ->{
                        // An explicit null still sets bit 3, so the bitmask tells a key sent as
                        // null apart from a key that was absent.
                        cta = decodeNullableSerializableElement(descriptor, i, ClaimRewardDetailsResponseCtaSerializer, cta)
                        bitMask = bitMask or 0b1000
                    }
                    4 ->{
                        lockedImage = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, lockedImage)
                        bitMask = bitMask or 0b10000
                    }
                    5 ->{
                        unlockedImage = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, unlockedImage)
                        bitMask = bitMask or 0b100000
                    }
                    6 ->{
                        // The serializer taken from childSerializers is untyped, so the result is
                        // cast back to List<RewardCoupon>?. Position 6 must hold the coupon list
                        // serializer for this cast to match.
                        @Suppress("UNCHECKED_CAST")
                        rewardCoupons = decodeNullableSerializableElement(descriptor, i, _childSerializers[6], rewardCoupons) as List<ClaimRewardDetailsResponse.RewardCoupon>?
                        bitMask = bitMask or 0b1000000
                    }
                    7 ->{
                        backgroundImage = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, backgroundImage)
                        bitMask = bitMask or 0b10000000
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }

            // seen1 records which keys appeared, with bit n standing for element n. Input with
            // title, cta and backgroundImage gives 0b10001001, or 137.
            ClaimRewardDetailsResponse.MegaRewardPage(
                title = title,
                description = description,
                iconUrl = iconUrl,
                cta = cta,
                lockedImage = lockedImage,
                unlockedImage = unlockedImage,
                rewardCoupons = rewardCoupons,
                backgroundImage = backgroundImage,
                seen1 = bitMask
            )
        }
    }

    override fun serialize(encoder: Encoder, value: ClaimRewardDetailsResponse.MegaRewardPage) {
        val descriptor = descriptor

        // For each element, a null value is treated as its default and omitted unless
        // shouldEncodeElementDefault reports that the format encodes defaults, in which case the
        // null is written explicitly.
        encoder.encodeStructure(descriptor) {
            val _childSerializers = ClaimRewardDetailsResponse.MegaRewardPage.childSerializers
            // encode non-mandatory fields
            if(shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, value.title)
            }
            if(shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
                encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.description)
            }
            if(shouldEncodeElementDefault(descriptor, 2) || value.iconUrl != null) {
                encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.iconUrl)
            }
            if(shouldEncodeElementDefault(descriptor, 3) || value.cta != null) {
                encodeNullableSerializableElement(descriptor, 3, ClaimRewardDetailsResponseCtaSerializer, value.cta)
            }
            if(shouldEncodeElementDefault(descriptor, 4) || value.lockedImage != null) {
                encodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.StringSerializer, value.lockedImage)
            }
            if(shouldEncodeElementDefault(descriptor, 5) || value.unlockedImage != null) {
                encodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.internal.StringSerializer, value.unlockedImage)
            }
            if(shouldEncodeElementDefault(descriptor, 6) || value.rewardCoupons != null) {
                // The same position-6 serializer used for decoding is cast to the concrete list
                // type so that encodeNullableSerializableElement accepts value.rewardCoupons.
                @Suppress("UNCHECKED_CAST")
                encodeNullableSerializableElement(descriptor, 6, _childSerializers[6] as KSerializer<List<ClaimRewardDetailsResponse.RewardCoupon>>, value.rewardCoupons)
            }
            if(shouldEncodeElementDefault(descriptor, 7) || value.backgroundImage != null) {
                encodeNullableSerializableElement(descriptor, 7, kotlinx.serialization.internal.StringSerializer, value.backgroundImage)
            }
        }
    }
}
