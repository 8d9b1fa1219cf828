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
     * There are eleven optional elements, and indices 0 to 10 follow this call order, which every
     * method below depends on.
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

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun deserialize(
        decoder: Decoder
    ): StreakProgressResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Indices 7 and 10 are lists, and their serializers come from
        // StreakProgressResponse.childSerializers instead of being built here.
        val delegateSerializers = StreakProgressResponse.childSerializers
        var field0: Boolean? = null
        var field1: Boolean? = null
        var field2: String? = null
        var field3: String? = null
        var field4: StreakHeader? = null
        var field5: String? = null
        var field6: Int? = null
        var field7: kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.Step>? = null
        var field8: com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse.Cta? = null
        var field9: com.cyritra.app.core_base.domain.model.streak.BrokenClaimView? = null
        var field10: kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon>? = null
        var decodingComplete = true
        var index = 0
        var decodedFields = 0
        // The loop ends only on DECODE_DONE, and any index above 10 throws UnknownFieldException.
        while (decodingComplete) {
            index = compositeDecoder.decodeElementIndex(descriptor)

            when (index) {
                CompositeDecoder.DECODE_DONE -> decodingComplete = false

                0 -> {
                    // The previous value is passed in, so a repeated key is decoded with the
                    // earlier value available.
                    field0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), field0)
                    decodedFields = decodedFields or 1
                }

                1 -> {
                    field1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), field1)
                    decodedFields = decodedFields or 2
                }

                2 -> {
                    field2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), field2)
                    decodedFields = decodedFields or 4
                }

                3 -> {
                    field3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), field3)
                    decodedFields = decodedFields or 8
                }

                4 -> {
                    // The nested header uses StreakHeaderSerializer, and an explicit null sets the
                    // bit while leaving field4 null.
                    field4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, com.cyritra.app.core_base.domain.model.streak.StreakHeaderSerializer, field4)
                    decodedFields = decodedFields or 16
                }

                5 -> {
                    field5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), field5)
                    decodedFields = decodedFields or 32
                }

                6 -> {
                    field6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), field6)
                    // Bits double per index, from 1 for streakActive up to 1024 for
                    // megaRewardCoupons.
                    decodedFields = decodedFields or 64
                }

                7 -> {
                    // The delegate is typed KSerializer<*>, so the result is cast back to the list
                    // type, and the cast cannot check the element type at runtime.
                    field7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, delegateSerializers[7], field7) as kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.Step>?
                    decodedFields = decodedFields or 128
                }

                8 -> {
                    field8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StreakProgressResponseCtaSerializer, field8)
                    decodedFields = decodedFields or 256
                }

                9 -> {
                    field9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BrokenClaimViewSerializer, field9)
                    decodedFields = decodedFields or 512
                }

                10 -> {
                    // This is the same cast as index 7, for the coupon list.
                    field10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, delegateSerializers[10], field10) as kotlin.collections.List<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon>?
                    decodedFields = decodedFields or 1024
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure runs after the loop so the decoder closes the object.
        compositeDecoder.endStructure(descriptor)

        // The mask uses bits 0 to 10, so it fits an Int. With streakActive, claimDay and
        // streakSteps present, it is 1 or 64 or 128 = 193.
        return StreakProgressResponse(
            decodedFields, field0, field1, field2, field3, field4, field5, field6, field7, field8, field9, field10
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StreakProgressResponse
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The serializers are fetched again here because lists 7 and 10 are encoded through the
        // same delegates.
        val delegateSerializers = StreakProgressResponse.childSerializers
        // A null element is left out unless the encoder writes defaults, and non-null values are
        // always written.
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
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, com.cyritra.app.core_base.domain.model.streak.StreakHeaderSerializer, value.streaksHeader)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.imageUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.claimDay != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.claimDay)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.streakSteps != null) {
            // The cast to KSerializer<Any> lets the list value be passed, so the delegate must
            // really handle that list type or encoding fails at runtime.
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
     * Order must match the descriptor: entries 7 and 10 are the delegate list serializers wrapped
     * as nullable, and the rest are built here.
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
