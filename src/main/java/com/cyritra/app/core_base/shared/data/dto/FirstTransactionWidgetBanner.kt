package com.cyritra.app.core_base.shared.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** Nothing reads a field of the banner itself, so it has none; its [Cta] and [Drawer] carry the values. */
@Serializable(with = FirstTransactionWidgetBannerSerializer::class)
class FirstTransactionWidgetBanner {

    @Serializable(with = FirstTransactionWidgetBannerCtaSerializer::class)
    data class Cta(
        val text: String? = null,
        val deeplink: String? = null,
    ) : Parcelable {
        /** Decoding constructor. Every default is null, so seen1 changes nothing. */
        @Suppress("UNUSED_PARAMETER")
        constructor(seen1: Int, text: String?, deeplink: String?) : this(text, deeplink)

        override fun describeContents(): Int = 0

        /** Written in the order [CtaParcelableCreator] reads: text, then deeplink. */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(deeplink)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cta> = CtaParcelableCreator()
        }
    }

    @Serializable(with = FirstTransactionWidgetBannerDrawerSerializer::class)
    data class Drawer(
        val title: String? = null,
        val backgroundImage: String? = null,
        val cta: Cta? = null,
        val amountSuffix: String? = null,
        val unitPreference: String? = null,
        val savingOptions: List<Int?>? = null,
    ) {
        /** Decoding constructor. Every default is null, so seen1 changes nothing. */
        @Suppress("UNUSED_PARAMETER")
        constructor(
            seen1: Int,
            title: String?,
            backgroundImage: String?,
            cta: Cta?,
            amountSuffix: String?,
            unitPreference: String?,
            savingOptions: List<Int?>?,
        ) : this(title, backgroundImage, cta, amountSuffix, unitPreference, savingOptions)

        companion object {
            /** Element serializers the Drawer serializer takes by index (only the list's is needed). */
            val serializers: Array<KSerializer<*>?> =
                arrayOf(null, null, null, null, null, ListSerializer(Int.serializer().nullable))
        }
    }
}

object FirstTransactionWidgetBannerSerializer : FieldlessSerializer<FirstTransactionWidgetBanner>(
    "com.cyritra.app.core_base.shared.data.dto.FirstTransactionWidgetBanner", ::FirstTransactionWidgetBanner
)
