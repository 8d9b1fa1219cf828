package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The texts and colours of a spin coupon. Every key is required, even when its value is null.
 */
@Serializable(with = SpinCouponMetadataSerializer::class)
data class SpinCouponMetadata(
    val message: String?,
    val couponName: String?,
    val title: String?,
    val titleTextList: List<String>?,
    val personalisedJackpotScreenTitle: List<String>?,
    val description: String?,
    val validity: Long?,
    val textColor: String?,
    val containerBgColor: String?,
    val strokeColor: String?
) {
    /** The form SpinCouponMetadataSerializer calls, mask first. */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen1: Int,
        message: String?,
        couponName: String?,
        title: String?,
        titleTextList: List<String>?,
        personalisedJackpotScreenTitle: List<String>?,
        description: String?,
        validity: Long?,
        textColor: String?,
        containerBgColor: String?,
        strokeColor: String?
    ) : this(message, couponName, title, titleTextList, personalisedJackpotScreenTitle, description, validity, textColor, containerBgColor, strokeColor) {
        if ((seen1 and 0x3ff) != 0x3ff) throwMissingFieldException(seen1, 0x3ff, SpinCouponMetadataSerializer.descriptor)
    }

    companion object {
        /** The serializer of each property, by element index. */
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(), String.serializer(), String.serializer(),
            ListSerializer(String.serializer()), ListSerializer(String.serializer()), String.serializer(),
            Long.serializer(), String.serializer(), String.serializer(), String.serializer()
        )
    }
}
