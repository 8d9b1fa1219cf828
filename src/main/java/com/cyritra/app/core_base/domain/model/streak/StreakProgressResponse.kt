@file:OptIn(InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.writeFlaggedBoolean
import com.cyritra.app.core_base.domain.model.writeFlaggedInt
import com.cyritra.app.core_base.domain.model.writeFlaggedList
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A running streak: its steps (days), the day whose reward can be claimed, the view shown when the
 * streak broke and the mega-reward coupons. Every key is optional.
 */
@Serializable(with = StreakProgressResponseSerializer::class)
data class StreakProgressResponse(
    val streakActive: Boolean? = null,
    val streakCompleted: Boolean? = null,
    val title: String? = null,
    val desc: String? = null,
    val streaksHeader: StreakHeader? = null,
    val imageUrl: String? = null,
    val claimDay: Int? = null,
    val streakSteps: List<Step>? = null,
    val cta: Cta? = null,
    val brokenClaimView: BrokenClaimView? = null,
    val megaRewardCoupons: List<ClaimRewardDetailsResponse.RewardCoupon>? = null
) : Parcelable {
    constructor(
        seen1: Int,
        streakActive: Boolean?,
        streakCompleted: Boolean?,
        title: String?,
        desc: String?,
        streaksHeader: StreakHeader?,
        imageUrl: String?,
        claimDay: Int?,
        streakSteps: List<Step>?,
        cta: Cta?,
        brokenClaimView: BrokenClaimView?,
        megaRewardCoupons: List<ClaimRewardDetailsResponse.RewardCoupon>?
    ) : this(streakActive, streakCompleted, title, desc, streaksHeader, imageUrl, claimDay, streakSteps, cta, brokenClaimView, megaRewardCoupons)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFlaggedBoolean(streakActive)
        dest.writeFlaggedBoolean(streakCompleted)
        dest.writeString(title)
        dest.writeString(desc)
        dest.writeTypedObject(streaksHeader, flags)
        dest.writeString(imageUrl)
        dest.writeFlaggedInt(claimDay)
        dest.writeFlaggedList(streakSteps, flags)
        dest.writeTypedObject(cta, flags)
        dest.writeTypedObject(brokenClaimView, flags)
        dest.writeFlaggedList(megaRewardCoupons, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreakProgressResponse> = StreakProgressResponseCreator()

        /** The serializer of each property, by element index. */
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            Boolean.serializer(), Boolean.serializer(), String.serializer(), String.serializer(), StreakHeaderSerializer,
            String.serializer(), Int.serializer(), ListSerializer(StepSerializer), StreakProgressResponseCtaSerializer,
            BrokenClaimViewSerializer, ListSerializer(RewardCouponSerializer)
        )
    }

    /** Parcel order: deeplink, image, text (StreakProgressResponseCtaCreator). Every key is optional. */
    @Serializable
    data class Cta(
        val deeplink: String? = null,
        val image: String? = null,
        val text: String? = null
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deeplink)
            dest.writeString(image)
            dest.writeString(text)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Cta> = StreakProgressResponseCtaCreator()
        }
    }
}

/** StreakProgressResponse.Cta's own serializer, under the name StreakProgressResponseSerializer uses. */
object StreakProgressResponseCtaSerializer : KSerializer<StreakProgressResponse.Cta> by StreakProgressResponse.Cta.serializer()

class StreakProgressResponseCreator : Parcelable.Creator<StreakProgressResponse> {
    override fun createFromParcel(parcel: Parcel) = StreakProgressResponse(
        streakActive = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        streakCompleted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        title = parcel.readString(),
        desc = parcel.readString(),
        streaksHeader = if (parcel.readInt() == 0) null else StreakHeader.CREATOR.createFromParcel(parcel),
        imageUrl = parcel.readString(),
        claimDay = if (parcel.readInt() == 0) null else parcel.readInt(),
        streakSteps = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Step.CREATOR.createFromParcel(parcel) },
        cta = if (parcel.readInt() == 0) null else StreakProgressResponse.Cta.CREATOR.createFromParcel(parcel),
        brokenClaimView = if (parcel.readInt() == 0) null else BrokenClaimView.CREATOR.createFromParcel(parcel),
        megaRewardCoupons = if (parcel.readInt() == 0) null else
            List(parcel.readInt()) { ClaimRewardDetailsResponse.RewardCoupon.CREATOR.createFromParcel(parcel) }
    )

    override fun newArray(size: Int): Array<StreakProgressResponse?> = arrayOfNulls(size)
}
