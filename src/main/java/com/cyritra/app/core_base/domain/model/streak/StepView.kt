@file:OptIn(InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.writeFlaggedEnum
import com.cyritra.app.core_base.domain.model.writeFlaggedLong
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * What claiming a streak step shows: [claimResponseType] names which of the four views applies.
 * Every key is optional.
 */
@Serializable(with = StepViewSerializer::class)
data class StepView(
    val claimResponseType: ClaimResponseType? = null,
    val scratchCardView: ScratchCardView? = null,
    val futureView: FutureView? = null,
    val savingsView: SavingsView? = null,
    val investView: InvestView? = null
) : Parcelable {
    constructor(
        seen1: Int,
        claimResponseType: ClaimResponseType?,
        scratchCardView: ScratchCardView?,
        futureView: FutureView?,
        savingsView: SavingsView?,
        investView: InvestView?
    ) : this(claimResponseType, scratchCardView, futureView, savingsView, investView)

    /** One constant per view; matched by name, so an unknown type fails to decode. */
    @Serializable
    enum class ClaimResponseType {
        SCRATCH_CARD,
        FUTURE,
        SAVINGS,
        INVEST
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFlaggedEnum(claimResponseType)
        dest.writeTypedObject(scratchCardView, flags)
        dest.writeTypedObject(futureView, flags)
        dest.writeTypedObject(savingsView, flags)
        dest.writeTypedObject(investView, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepView> = StepViewCreator()

        /** Only element 0 (claimResponseType) has a serializer of its own here. */
        val childSerializers = arrayOf(ClaimResponseType.serializer())
    }

    @Serializable(with = ScratchCardViewSerializer::class)
    data class ScratchCardView(
        val header: String? = null,
        val iconUrl: String? = null,
        val title: String? = null,
        val subTitle: SubTitle? = null,
        val backgroundColor: String? = null,
        val expiry: Expiry? = null
    ) : Parcelable {
        constructor(seen1: Int, header: String?, iconUrl: String?, title: String?, subTitle: SubTitle?, backgroundColor: String?, expiry: Expiry?) :
            this(header, iconUrl, title, subTitle, backgroundColor, expiry)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(header)
            dest.writeString(iconUrl)
            dest.writeString(title)
            dest.writeTypedObject(subTitle, flags)
            dest.writeString(backgroundColor)
            dest.writeTypedObject(expiry, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScratchCardView> = ScratchCardViewCreator()
        }

        @Serializable(with = SubTitleSerializer::class)
        data class SubTitle(
            val iconUrl: String? = null,
            val text: String? = null
        ) : Parcelable {
            constructor(seen1: Int, iconUrl: String?, text: String?) : this(iconUrl, text)

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(iconUrl)
                dest.writeString(text)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SubTitle> = SubTitleCreator()
            }
        }

        /** When the scratch card expires, shaped like the subtitle. Both keys are optional. */
        @Serializable
        data class Expiry(
            val iconUrl: String? = null,
            val text: String? = null
        ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(iconUrl)
                dest.writeString(text)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Expiry> = ExpiryCreator()
            }
        }
    }

    @Serializable(with = FutureViewSerializer::class)
    data class FutureView(
        val iconUrl: String? = null,
        val primaryText: String? = null
    ) : Parcelable {
        constructor(seen1: Int, iconUrl: String?, primaryText: String?) : this(iconUrl, primaryText)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(iconUrl)
            dest.writeString(primaryText)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FutureView> = StepViewFutureViewCreator()
        }
    }

    @Serializable(with = SavingsViewSerializer::class)
    data class SavingsView(
        val startIconUrl: String? = null,
        val text: String? = null,
        val endIconUrl: String? = null
    ) : Parcelable {
        /** The form SavingsViewSerializer calls, with the mask second. */
        constructor(startIconUrl: String?, seen1: Int, text: String?, endIconUrl: String?) : this(startIconUrl, text, endIconUrl)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(startIconUrl)
            dest.writeString(text)
            dest.writeString(endIconUrl)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsView> = SavingsViewCreator()
        }
    }

    @Serializable(with = StepViewInvestViewSerializer::class)
    data class InvestView(
        val header: Header? = null,
        val title: String? = null,
        val cta: Cta? = null
    ) : Parcelable {
        constructor(seen1: Int, header: Header?, title: String?, cta: Cta?) : this(header, title, cta)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedObject(header, flags)
            dest.writeString(title)
            dest.writeTypedObject(cta, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InvestView> = InvestViewCreator()
        }

        /** timer is a number here (epoch milliseconds), unlike the broken-claim header's text. */
        @Serializable(with = InvestViewHeaderSerializer::class)
        data class Header(
            val startIconUrl: String? = null,
            val text: String? = null,
            val timer: Long? = null
        ) : Parcelable {
            constructor(startIconUrl: String?, text: String?, timer: Long?, seen1: Int) : this(startIconUrl, text, timer)

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(startIconUrl)
                dest.writeString(text)
                dest.writeFlaggedLong(timer)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Header> = InvestViewHeaderCreator()
            }
        }

        /** The invest button. Both keys are optional. */
        @Serializable
        data class Cta(
            val text: String? = null,
            val deeplink: String? = null
        ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                dest.writeString(deeplink)
            }

            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Cta> = InvestViewCtaCreator()
            }
        }
    }
}

/** Expiry's own serializer, under the name ScratchCardViewSerializer uses. */
object ExpirySerializer : KSerializer<StepView.ScratchCardView.Expiry> by StepView.ScratchCardView.Expiry.serializer()

/** InvestView.Cta's own serializer, under the name StepViewInvestViewSerializer uses. */
object InvestViewCtaSerializer : KSerializer<StepView.InvestView.Cta> by StepView.InvestView.Cta.serializer()

class InvestViewCreator : Parcelable.Creator<StepView.InvestView> {
    override fun createFromParcel(parcel: Parcel) = StepView.InvestView(
        if (parcel.readInt() == 0) null else StepView.InvestView.Header.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StepView.InvestView.Cta.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<StepView.InvestView?> = arrayOfNulls(size)
}

class InvestViewHeaderCreator : Parcelable.Creator<StepView.InvestView.Header> {
    override fun createFromParcel(parcel: Parcel) = StepView.InvestView.Header(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun newArray(size: Int): Array<StepView.InvestView.Header?> = arrayOfNulls(size)
}

class InvestViewCtaCreator : Parcelable.Creator<StepView.InvestView.Cta> {
    override fun createFromParcel(parcel: Parcel) = StepView.InvestView.Cta(parcel.readString(), parcel.readString())
    override fun newArray(size: Int): Array<StepView.InvestView.Cta?> = arrayOfNulls(size)
}
