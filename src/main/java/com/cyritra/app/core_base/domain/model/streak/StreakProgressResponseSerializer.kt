/*
 * Converts StreakProgressResponse to and from kotlinx.serialization formats as eleven optional,
 * nullable elements, with indexes 0 to 10 in the order the descriptor declares them. Most elements
 * use built-in or sibling serializers directly. The two list elements, streakSteps at 7 and
 * megaRewardCoupons at 10, take their serializers from StreakProgressResponse.childSerializers by
 * index. Deserialize collects each element into a local and sets one bit per element seen, then
 * passes that bit set first to the constructor. Serialize writes each element that is non-null or
 * that the format wants as a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer class for:
 * [StreakProgressResponse]
 */
@kotlinx.serialization.InternalSerializationApi
object StreakProgressResponseSerializer : GeneratedSerializer<StreakProgressResponse> {

    /**
     * Eleven elements, each marked optional by true, so input may omit any key. The position of
     * each call is its index in deserialize, serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse",
        this,
        11
    ).apply {
        addElement("streakActive", true)
        addElement("streakCompleted", true)
        addElement("title", true)
        addElement("desc", true)
        addElement("streaksHeader", true)
        addElement("imageUrl", true)
        addElement("claimDay", true)
        addElement("streakSteps", true)
        addElement("cta", true)
        addElement("brokenClaimView", true)
        addElement("megaRewardCoupons", true)
    }

    /**
     * StreakProgressResponse takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(
        decoder: Decoder
    ): StreakProgressResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Only entries 7 and 10 of this array are read here, so those positions must hold the
        // serializers for the Step list and the RewardCoupon list.
        val delegateSerializers = StreakProgressResponse.childSerializers
        var streakActive: Boolean? = null
        var streakCompleted: Boolean? = null
        var title: String? = null
        var desc: String? = null
        var streaksHeader: StreakHeader? = null
        var imageUrl: String? = null
        var claimDay: Int? = null
        var streakSteps: kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.Step>? = null
        var cta: com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse.Cta? = null
        var brokenClaimView: com.cyritra.app.core_base.domain.model.streak.BrokenClaimView? = null
        var megaRewardCoupons: kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon>? = null
        var reading = true
        var index = 0
        // Bit n stands for element n, from 1 for streakActive up to 1024 for megaRewardCoupons.
        // All eleven present gives 2047, and input with only streakActive and streakSteps gives 1
        // or 128 = 129.
        var decodedFields = 0
        while (reading) {
            // Elements arrive in the decoder's order. DECODE_DONE stops the loop, and any index
            // not in 0 to 10 throws SerializationException.
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    streakActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), streakActive)
                    decodedFields = decodedFields or 1
                }

                1 -> {
                    streakCompleted = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), streakCompleted)
                    decodedFields = decodedFields or 2
                }

                2 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
                    decodedFields = decodedFields or 4
                }

                3 -> {
                    desc = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), desc)
                    decodedFields = decodedFields or 8
                }

                4 -> {
                    // The nested header uses StreakHeaderSerializer, and an explicit null sets the
                    // bit while leaving streaksHeader null.
                    streaksHeader = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, com.cyritra.app.core_base.domain.model.streak.StreakHeaderSerializer, streaksHeader)
                    decodedFields = decodedFields or 16
                }

                5 -> {
                    imageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), imageUrl)
                    decodedFields = decodedFields or 32
                }

                6 -> {
                    claimDay = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), claimDay)
                    decodedFields = decodedFields or 64
                }

                7 -> {
                    // The delegate is typed only as a serializer of unknown type, so the decoded
                    // value is cast back to a Step list. The earlier list is passed in as the
                    // previous value.
                    streakSteps = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, delegateSerializers[7], streakSteps) as kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.Step>?
                    decodedFields = decodedFields or 128
                }

                8 -> {
                    // The nested cta uses StreakProgressResponseCtaSerializer, the same serializer
                    // used for index 8 in serialize and childSerializers.
                    cta = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StreakProgressResponseCtaSerializer, cta)
                    decodedFields = decodedFields or 256
                }

                9 -> {
                    // BrokenClaimViewSerializer handles the nested object, and an explicit null
                    // still sets bit 512.
                    brokenClaimView = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BrokenClaimViewSerializer, brokenClaimView)
                    decodedFields = decodedFields or 512
                }

                10 -> {
                    // Follows the same pattern as streakSteps, with the result cast to a list of
                    // RewardCoupon.
                    megaRewardCoupons = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, delegateSerializers[10], megaRewardCoupons) as kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon>?
                    decodedFields = decodedFields or 1024
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Closes the structure once DECODE_DONE has been seen.
        compositeDecoder.endStructure(descriptor)

        // Argument order follows the element indexes after the leading bit set, and elements never
        // seen stay null.
        return StreakProgressResponse(
            decodedFields, streakActive, streakCompleted, title, desc, streaksHeader, imageUrl, claimDay, streakSteps, cta, brokenClaimView, megaRewardCoupons
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StreakProgressResponse
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Read again here so the list elements are encoded with the same serializers they are
        // decoded with.
        val delegateSerializers = StreakProgressResponse.childSerializers
        // Each check writes the element when it is non-null, or when the format encodes defaults,
        // in which case a null is written explicitly.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.streakActive != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.streakActive)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.streakCompleted != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.streakCompleted)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.desc != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.desc)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.streaksHeader != null) {
            // Uses the same StreakHeaderSerializer from this package that deserialize uses for
            // index 4.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, com.cyritra.app.core_base.domain.model.streak.StreakHeaderSerializer, value.streaksHeader)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.imageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.claimDay != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.claimDay)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.streakSteps != null) {
            // The cast to KSerializer of Any lets the list be passed to
            // encodeNullableSerializableElement, which needs a concrete type parameter.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, delegateSerializers[7] as KSerializer<Any>, value.streakSteps)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.cta != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, StreakProgressResponseCtaSerializer, value.cta)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.brokenClaimView != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, BrokenClaimViewSerializer, value.brokenClaimView)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.megaRewardCoupons != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, delegateSerializers[10] as KSerializer<Any>, value.megaRewardCoupons)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Wraps every serializer in nullable and reuses entries 7 and 10 of the delegate array, so all
     * three methods agree at each index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val delegateSerializers = StreakProgressResponse.childSerializers
        return arrayOf(
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            com.cyritra.app.core_base.domain.model.streak.StreakHeaderSerializer.nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            (delegateSerializers[7] as KSerializer<Any>).nullable,
            StreakProgressResponseCtaSerializer.nullable,
            BrokenClaimViewSerializer.nullable,
            (delegateSerializers[10] as KSerializer<Any>).nullable,
        )
    }
}
