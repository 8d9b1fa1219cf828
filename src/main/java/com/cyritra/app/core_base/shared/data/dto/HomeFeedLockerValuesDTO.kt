package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable(with = HomeFeedLockerValuesDTOSerializer::class)
data class HomeFeedLockerValuesDTO(
    val firstTransactionWidgetBanner: FirstTransactionWidgetBanner? = null,
    val shouldShowExpandedElderlyBanner: Boolean? = null,
    val homeFeedLockerElderlyBanners: List<HomeFeedLockerElderlyBanners?>? = null,
    val homeFeedLockerElderlyBannerPostPaymentScreens: HomeFeedLockerElderlyBannerPostPaymentScreens? = null,
    val homeFeedLockerMapVariantBanner: HomeFeedLockerMapVariantBanner? = null,
) {
    /** Decoding constructor. Every default is null, so seen1 changes nothing. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        seen1: Int,
        firstTransactionWidgetBanner: FirstTransactionWidgetBanner?,
        shouldShowExpandedElderlyBanner: Boolean?,
        homeFeedLockerElderlyBanners: List<HomeFeedLockerElderlyBanners?>?,
        homeFeedLockerElderlyBannerPostPaymentScreens: HomeFeedLockerElderlyBannerPostPaymentScreens?,
        homeFeedLockerMapVariantBanner: HomeFeedLockerMapVariantBanner?,
    ) : this(
        firstTransactionWidgetBanner,
        shouldShowExpandedElderlyBanner,
        homeFeedLockerElderlyBanners,
        homeFeedLockerElderlyBannerPostPaymentScreens,
        homeFeedLockerMapVariantBanner,
    )

    companion object {
        /** Element serializers in descriptor order; the DTO's serializer takes the list's (index 2) from here. */
        val serializers: Array<KSerializer<*>> = arrayOf(
            FirstTransactionWidgetBannerSerializer,
            Boolean.serializer(),
            ListSerializer(HomeFeedLockerElderlyBannersSerializer.nullable),
            HomeFeedLockerElderlyBannerPostPaymentScreensSerializer,
            HomeFeedLockerMapVariantBannerSerializer,
        )
    }
}

// The banners' fields are read nowhere, so they have none.
private const val PKG = "com.cyritra.app.core_base.shared.data.dto."

@Serializable(with = HomeFeedLockerElderlyBannersSerializer::class) class HomeFeedLockerElderlyBanners
object HomeFeedLockerElderlyBannersSerializer :
    FieldlessSerializer<HomeFeedLockerElderlyBanners>(PKG + "HomeFeedLockerElderlyBanners", ::HomeFeedLockerElderlyBanners)

@Serializable(with = HomeFeedLockerElderlyBannerPostPaymentScreensSerializer::class)
class HomeFeedLockerElderlyBannerPostPaymentScreens
object HomeFeedLockerElderlyBannerPostPaymentScreensSerializer : FieldlessSerializer<HomeFeedLockerElderlyBannerPostPaymentScreens>(
    PKG + "HomeFeedLockerElderlyBannerPostPaymentScreens", ::HomeFeedLockerElderlyBannerPostPaymentScreens
)

@Serializable(with = HomeFeedLockerMapVariantBannerSerializer::class) class HomeFeedLockerMapVariantBanner
object HomeFeedLockerMapVariantBannerSerializer :
    FieldlessSerializer<HomeFeedLockerMapVariantBanner>(PKG + "HomeFeedLockerMapVariantBanner", ::HomeFeedLockerMapVariantBanner)
