package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A banner of images or videos: multiMediaBannerType is required, assetUrl optional.
 */
@Serializable(with = MultiMediaBannerDataResponseSerializer::class)
data class MultiMediaBannerDataResponse(
    val multiMediaBannerType: String,
    val assetUrl: List<String>? = null
) {
    /** The form MultiMediaBannerDataResponseSerializer calls, with the mask second. */
    @OptIn(InternalSerializationApi::class)
    constructor(multiMediaBannerType: String?, seen1: Int, assetUrl: List<String>?) : this(multiMediaBannerType.orEmpty(), assetUrl) {
        if ((seen1 and 1) != 1) throwMissingFieldException(seen1, 1, MultiMediaBannerDataResponseSerializer.descriptor)
    }

    companion object {
        /** The serializer of each property, by element index. */
        val childSerializers: Array<KSerializer<*>> = arrayOf(String.serializer(), ListSerializer(String.serializer()))
    }
}
