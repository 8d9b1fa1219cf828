/*
 * Converts MultiMediaBannerDataResponse to and from kotlinx.serialization formats by hand, using
 * two elements: a required string banner type at index 0 and an optional list of asset URLs at
 * index 1. serialize always writes the type, and writes the list only when it is non-null or
 * defaults are wanted. deserialize collects whichever elements arrive, marks each one in a bit
 * mask, and passes the type, mask and list to the constructor. The list serializer comes from slot
 * 1 of the class's cached childSerializers array.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MultiMediaBannerDataResponseSerializer : GeneratedSerializer<MultiMediaBannerDataResponse> {
    /**
     * Passing false for multiMediaBannerType makes it the only required element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.MultiMediaBannerDataResponse", this, 2).apply {
        addElement("multiMediaBannerType", false)
        addElement("assetUrl", true)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
    
    override fun serialize(encoder: Encoder, value: MultiMediaBannerDataResponse) {
        val output = encoder.beginStructure(descriptor)
        val cachedSerializers = MultiMediaBannerDataResponse.childSerializers
        // The type is non-null, so it is written with encodeStringElement and no default check.
        output.encodeStringElement(descriptor, 0, value.multiMediaBannerType)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.assetUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 1, cachedSerializers.get(1) as KSerializer<Any?>, value.assetUrl)
        }
        output.endStructure(descriptor)
    }

    
    override fun deserialize(decoder: Decoder): MultiMediaBannerDataResponse {
        val input = decoder.beginStructure(descriptor)
        val cachedSerializers = MultiMediaBannerDataResponse.childSerializers
        var bitMask0 = 0
        // This is nullable only as a holder while decoding; if index 0 never arrives, it is still
        // null and bit 0 is clear when passed on.
        var bannerType: String? = null
        var assetUrl: List<String>? = null
        var hasMore = true
        while (hasMore) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    hasMore = false
                }
                0 -> {
                    bannerType = input.decodeStringElement(
                            descriptor,
                            0
                    )
                    // Input with both keys gives bitMask0 = 1 or 2 = 3; input with only assetUrl
                    // gives 2.
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    assetUrl = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            cachedSerializers.get(1),
                            assetUrl
                    ) as List<String>?
                    bitMask0 = bitMask0 or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // Here the mask is the second argument, after bannerType.
        return MultiMediaBannerDataResponse(
            bannerType, 
            bitMask0, 
            assetUrl
        )
    }
    
    /**
     * The order matches the descriptor: a plain String serializer for the required type, then a
     * nullable list serializer for assetUrl.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val cachedSerializers = MultiMediaBannerDataResponse.childSerializers
        val assetUrlSerializer = (cachedSerializers.get(1) as KSerializer<Any>)
        return arrayOf(String.serializer(), assetUrlSerializer.nullable)
    }
}
