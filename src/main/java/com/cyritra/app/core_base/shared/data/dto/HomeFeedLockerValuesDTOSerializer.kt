/*
 * Converts HomeFeedLockerValuesDTO to and from a five-field structure: the first transaction
 * widget banner, a nullable flag for the expanded elderly banner, a list of elderly banners, the
 * post-payment screens and the map variant banner. Nested objects go through their own
 * serializers, while the list uses entry 2 of HomeFeedLockerValuesDTO.serializers, which is cached
 * in a private field when the object is initialized. Decoding collects values into locals plus a
 * presence mask handed to the constructor as seen1; encoding writes the non-null fields in index
 * order. The descriptor order, the when branches, the encode calls and childSerializers share one
 * index scheme.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-internal serialization helpers are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HomeFeedLockerValuesDTOSerializer : GeneratedSerializer<HomeFeedLockerValuesDTO> {

    /**
     * Captured once when this object is initialized; index 2 must be the serializer for the
     * List<HomeFeedLockerElderlyBanners?> field, because every use casts it without a check.
     */
    private val serializers: Array<KSerializer<*>> = HomeFeedLockerValuesDTO.serializers
    /**
     * Every element is optional, so an empty object decodes to a DTO with all five fields null and
     * a mask of 0.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.cyritra.app.core_base.shared.data.dto.HomeFeedLockerValuesDTO", this, 5).apply {
        addElement("firstTransactionWidgetBanner", true)
        addElement("shouldShowExpandedElderlyBanner", true)
        addElement("homeFeedLockerElderlyBanners", true)
        addElement("homeFeedLockerElderlyBannerPostPaymentScreens", true)
        addElement("homeFeedLockerMapVariantBanner", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): HomeFeedLockerValuesDTO {

        var firstTxnWidgetBanner: FirstTransactionWidgetBanner? = null
        var showExpandedElderlyBanner: Boolean? = null
        var homeFeedLockerElderlyBanners: List<HomeFeedLockerElderlyBanners?>? = null
        var homeFeedLockerElderlyBannerPostPaymentScreens: HomeFeedLockerElderlyBannerPostPaymentScreens? = null
        var homeFeedLockerMapVariantBanner: HomeFeedLockerMapVariantBanner? = null

        decoder.beginStructure(descriptor).let { compositeDecoder ->
            var doDecode = true
            // Bits 0x1 to 0x10 follow indices 0 to 4; input with only the elderly banner list and
            // the map variant banner yields 0x4 or 0x10 = 0x14 (20).
            var bitField = 0

            while (doDecode) {
                // Indices arrive in input order until DECODE_DONE; anything outside 0..4 throws
                // SerializationException.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> doDecode = false
                    0 -> {
                        // The local is named firstTxnWidgetBanner but is passed to the
                        // constructor's firstTransactionWidgetBanner parameter.
                        firstTxnWidgetBanner = compositeDecoder.decodeNullableSerializableElement(descriptor, i, FirstTransactionWidgetBannerSerializer, firstTxnWidgetBanner)
                        bitField = bitField or 0x1
                    }
                    1 -> {
                        // A null value and a missing key both leave the flag null, so callers see
                        // three states: true, false and null.
                        showExpandedElderlyBanner = compositeDecoder.decodeNullableSerializableElement(descriptor, i, Boolean.serializer(), showExpandedElderlyBanner)
                        bitField = bitField or 0x2
                    }
                    2 -> {
                        // List entries may themselves be null; the element type is decided by the
                        // cached serializer, not by this cast.
                        homeFeedLockerElderlyBanners = compositeDecoder.decodeNullableSerializableElement(descriptor, i, serializers[2] as KSerializer<List<HomeFeedLockerElderlyBanners?>>, homeFeedLockerElderlyBanners)
                        bitField = bitField or 0x4
                    }
                    3 -> {
                        homeFeedLockerElderlyBannerPostPaymentScreens = compositeDecoder.decodeNullableSerializableElement(descriptor, i, HomeFeedLockerElderlyBannerPostPaymentScreensSerializer, homeFeedLockerElderlyBannerPostPaymentScreens)
                        bitField = bitField or 0x8
                    }
                    4 -> {
                        homeFeedLockerMapVariantBanner = compositeDecoder.decodeNullableSerializableElement(descriptor, i, HomeFeedLockerMapVariantBannerSerializer, homeFeedLockerMapVariantBanner)
                        bitField = bitField or 0x10
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }

            // endStructure runs after DECODE_DONE, so the decoder closes the object before the DTO
            // is built.
            compositeDecoder.endStructure(descriptor)

            // The mask is passed as seen1, so the constructor learns which of the five keys were
            // present.
            return HomeFeedLockerValuesDTO(
                seen1 = bitField,
                firstTransactionWidgetBanner = firstTxnWidgetBanner,
                shouldShowExpandedElderlyBanner = showExpandedElderlyBanner,
                homeFeedLockerElderlyBanners = homeFeedLockerElderlyBanners,
                homeFeedLockerElderlyBannerPostPaymentScreens = homeFeedLockerElderlyBannerPostPaymentScreens,
                homeFeedLockerMapVariantBanner = homeFeedLockerMapVariantBanner,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: HomeFeedLockerValuesDTO) {
        encoder.beginStructure(descriptor).let { compositeEncoder ->
            value.run {
                // Each field is written only when it is non-null or when the encoder asks for
                // defaults, so nulls are omitted under default settings.
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || this.firstTransactionWidgetBanner != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 0, FirstTransactionWidgetBannerSerializer, this.firstTransactionWidgetBanner)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || this.shouldShowExpandedElderlyBanner != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), this.shouldShowExpandedElderlyBanner)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || this.homeFeedLockerElderlyBanners != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 2, serializers[2] as KSerializer<List<HomeFeedLockerElderlyBanners?>>, this.homeFeedLockerElderlyBanners)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || this.homeFeedLockerElderlyBannerPostPaymentScreens != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 3, HomeFeedLockerElderlyBannerPostPaymentScreensSerializer, this.homeFeedLockerElderlyBannerPostPaymentScreens)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || this.homeFeedLockerMapVariantBanner != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 4, HomeFeedLockerMapVariantBannerSerializer, this.homeFeedLockerMapVariantBanner)
                }
            }

            compositeEncoder.endStructure(descriptor)
        }
    }

    /**
     * The entries are nullable versions of the same serializers used in deserialize and serialize,
     * in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        FirstTransactionWidgetBannerSerializer.nullable,
        Boolean.serializer().nullable,
        (serializers[2] as KSerializer<List<HomeFeedLockerElderlyBanners?>>).nullable,
        HomeFeedLockerElderlyBannerPostPaymentScreensSerializer.nullable,
        HomeFeedLockerMapVariantBannerSerializer.nullable
    )
}
