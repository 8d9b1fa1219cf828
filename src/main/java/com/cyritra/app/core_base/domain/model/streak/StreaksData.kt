@file:OptIn(InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The daily-saving streak widget: its header card, the card that starts a streak, the progress of
 * a running streak and a call to action. Every key is optional; each nested value is written to a
 * Parcel after an int flag (0 = null).
 */
@Serializable(with = StreaksDataSerializer::class)
data class StreaksData(
    val headerCard: HeaderCard? = null,
    val startCard: StreakStartCard? = null,
    val progressCard: StreakProgressResponse? = null,
    val cta: Cta? = null
) : Parcelable {
    /** The form StreaksDataSerializer calls; every key is optional. */
    constructor(seen1: Int, headerCard: HeaderCard?, startCard: StreakStartCard?, progressCard: StreakProgressResponse?, cta: Cta?) :
        this(headerCard, startCard, progressCard, cta)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedObject(headerCard, flags)
        dest.writeTypedObject(startCard, flags)
        dest.writeTypedObject(progressCard, flags)
        dest.writeTypedObject(cta, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreaksData> = StreaksDataCreator()
    }

    @Serializable(with = HeaderCardSerializer::class)
    data class HeaderCard(
        val iconUrl: String? = null,
        val title: String? = null,
        val amount: String? = null,
        val volume: String? = null,
        val cta: Cta? = null
    ) : Parcelable {
        constructor(seen1: Int, iconUrl: String?, title: String?, amount: String?, volume: String?, cta: Cta?) :
            this(iconUrl, title, amount, volume, cta)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(iconUrl)
            dest.writeString(title)
            dest.writeString(amount)
            dest.writeString(volume)
            dest.writeTypedObject(cta, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HeaderCard> = HeaderCardCreator()
        }

        /** Parcel order: text, deeplink, iconUrl, textColor (CtaCreator). Every key is optional. */
        @Serializable
        data class Cta(
            val text: String? = null,
            val deeplink: String? = null,
            val iconUrl: String? = null,
            val textColor: String? = null
        ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeString(deeplink)
                dest.writeString(iconUrl)
                dest.writeString(textColor)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Cta> = CtaCreator()
            }
        }
    }

    @Serializable(with = StreakStartCardSerializer::class)
    data class StreakStartCard(
        val iconUrl: String? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val scratchCard: ScratchCard? = null,
        val cta: Cta? = null
    ) : Parcelable {
        constructor(seen1: Int, iconUrl: String?, title: String?, subTitle: String?, scratchCard: ScratchCard?, cta: Cta?) :
            this(iconUrl, title, subTitle, scratchCard, cta)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(iconUrl)
            dest.writeString(title)
            dest.writeString(subTitle)
            dest.writeTypedObject(scratchCard, flags)
            dest.writeTypedObject(cta, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StreakStartCard> = StreakStartCardCreator()
        }

        @Serializable(with = CtaSerializer::class)
        data class Cta(
            val text: String? = null,
            val deeplink: String? = null,
            val iconUrl: String? = null
        ) : Parcelable {
            /** The form CtaSerializer calls, with the mask second; every key is optional. */
            constructor(text: String?, seen1: Int, deeplink: String?, iconUrl: String?) : this(text, deeplink, iconUrl)

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeString(deeplink)
                dest.writeString(iconUrl)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Cta> = StreakStartCardCtaCreator()
            }
        }

        /** The scratch card offered for starting a streak; its subtitle is shaped like a scratch-card view's. */
        @Serializable(with = StreaksDataScratchCardSerializer::class)
        data class ScratchCard(
            val iconUrl: String? = null,
            val title: String? = null,
            val subTitle: StepView.ScratchCardView.SubTitle? = null,
            val cta: Cta? = null
        ) : Parcelable {
            constructor(seen1: Int, iconUrl: String?, title: String?, subTitle: StepView.ScratchCardView.SubTitle?, cta: Cta?) :
                this(iconUrl, title, subTitle, cta)

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(iconUrl)
                dest.writeString(title)
                dest.writeTypedObject(subTitle, flags)
                dest.writeTypedObject(cta, flags)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ScratchCard> = ScratchCardCreator()
            }
        }
    }

    @Serializable(with = StreaksDataCtaSerializer::class)
    data class Cta(
        val text: String? = null,
        val deeplink: String? = null
    ) : Parcelable {
        constructor(seen1: Int, text: String?, deeplink: String?) : this(text, deeplink)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeString(deeplink)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cta> = StreaksDataCtaCreator()
        }
    }
}

/** HeaderCard.Cta's own serializer, under the name HeaderCardSerializer uses. */
object HeaderCardCtaSerializer : KSerializer<StreaksData.HeaderCard.Cta> by StreaksData.HeaderCard.Cta.serializer()

class HeaderCardCreator : Parcelable.Creator<StreaksData.HeaderCard> {
    override fun createFromParcel(parcel: Parcel) = StreaksData.HeaderCard(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StreaksData.HeaderCard.Cta.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<StreaksData.HeaderCard?> = arrayOfNulls(size)
}

class ScratchCardCreator : Parcelable.Creator<StreaksData.StreakStartCard.ScratchCard> {
    override fun createFromParcel(parcel: Parcel) = StreaksData.StreakStartCard.ScratchCard(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StepView.ScratchCardView.SubTitle.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StreaksData.StreakStartCard.Cta.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<StreaksData.StreakStartCard.ScratchCard?> = arrayOfNulls(size)
}
