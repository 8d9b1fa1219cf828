@file:OptIn(InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.writeFlaggedBoolean
import com.cyritra.app.core_base.domain.model.writeFlaggedList
import com.cyritra.app.core_base.domain.model.writeFlaggedLong
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The answer to claiming a streak reward: the reward page, or the mega-reward page with its
 * coupons, the amount won and the day claimed. Every key is optional.
 */
@Serializable(with = ClaimRewardDetailsResponseSerializer::class)
data class ClaimRewardDetailsResponse(
    val rewardPage: RewardPage? = null,
    val megaRewardPage: MegaRewardPage? = null,
    val rewardQuantum: Int? = null,
    val claimDay: Int? = null
) {
    constructor(seen1: Int, rewardPage: RewardPage?, megaRewardPage: MegaRewardPage?, rewardQuantum: Int?, claimDay: Int?) :
        this(rewardPage, megaRewardPage, rewardQuantum, claimDay)

    @Serializable(with = RewardPageSerializer::class)
    data class RewardPage(
        val title: String? = null,
        val description: String? = null,
        val iconUrl: String? = null,
        val cta: Cta? = null
    ) : Parcelable {
        constructor(seen1: Int, title: String?, description: String?, iconUrl: String?, cta: Cta?) : this(title, description, iconUrl, cta)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(iconUrl)
            dest.writeTypedObject(cta, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardPage> = RewardPageCreator()
        }
    }

    @Serializable(with = MegaRewardPageSerializer::class)
    data class MegaRewardPage(
        val title: String? = null,
        val description: String? = null,
        val iconUrl: String? = null,
        val cta: Cta? = null,
        val lockedImage: String? = null,
        val unlockedImage: String? = null,
        val rewardCoupons: List<RewardCoupon>? = null,
        val backgroundImage: String? = null
    ) : Parcelable {
        constructor(
            title: String?,
            description: String?,
            iconUrl: String?,
            cta: Cta?,
            lockedImage: String?,
            unlockedImage: String?,
            rewardCoupons: List<RewardCoupon>?,
            backgroundImage: String?,
            seen1: Int
        ) : this(title, description, iconUrl, cta, lockedImage, unlockedImage, rewardCoupons, backgroundImage)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(iconUrl)
            dest.writeTypedObject(cta, flags)
            dest.writeString(lockedImage)
            dest.writeString(unlockedImage)
            dest.writeFlaggedList(rewardCoupons, flags)
            dest.writeString(backgroundImage)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MegaRewardPage> = MegaRewardPageCreator()

            /** The serializer of each property, by element index. */
            val childSerializers: Array<KSerializer<*>> = arrayOf(
                String.serializer(), String.serializer(), String.serializer(), ClaimRewardDetailsResponseCtaSerializer,
                String.serializer(), String.serializer(), ListSerializer(RewardCouponSerializer), String.serializer()
            )
        }
    }

    /** expiryTime is in epoch milliseconds. */
    @Serializable(with = RewardCouponSerializer::class)
    data class RewardCoupon(
        val header: String? = null,
        val desc: String? = null,
        val imageUrl: String? = null,
        val iconUrl: String? = null,
        val expiryTime: Long? = null,
        val deeplink: String? = null,
        val active: Boolean? = null,
        val cta: Cta? = null
    ) : Parcelable {
        constructor(
            header: String?,
            desc: String?,
            imageUrl: String?,
            iconUrl: String?,
            expiryTime: Long?,
            deeplink: String?,
            active: Boolean?,
            cta: Cta?,
            seen1: Int
        ) : this(header, desc, imageUrl, iconUrl, expiryTime, deeplink, active, cta)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(header)
            dest.writeString(desc)
            dest.writeString(imageUrl)
            dest.writeString(iconUrl)
            dest.writeFlaggedLong(expiryTime)
            dest.writeString(deeplink)
            dest.writeFlaggedBoolean(active)
            dest.writeTypedObject(cta, flags)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RewardCoupon> = RewardCouponCreator()
        }
    }

    /** A button of the reward pages. Both keys are optional. */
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
            val CREATOR: Parcelable.Creator<Cta> = ClaimRewardCtaCreator()
        }
    }
}

/** ClaimRewardDetailsResponse.Cta's own serializer, under the name the reward-page serializers use. */
object ClaimRewardDetailsResponseCtaSerializer : KSerializer<ClaimRewardDetailsResponse.Cta> by ClaimRewardDetailsResponse.Cta.serializer()

class RewardCouponCreator : Parcelable.Creator<ClaimRewardDetailsResponse.RewardCoupon> {
    override fun createFromParcel(parcel: Parcel) = ClaimRewardDetailsResponse.RewardCoupon(
        header = parcel.readString(),
        desc = parcel.readString(),
        imageUrl = parcel.readString(),
        iconUrl = parcel.readString(),
        expiryTime = if (parcel.readInt() == 0) null else parcel.readLong(),
        deeplink = parcel.readString(),
        active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        cta = if (parcel.readInt() == 0) null else ClaimRewardDetailsResponse.Cta.CREATOR.createFromParcel(parcel)
    )

    override fun newArray(size: Int): Array<ClaimRewardDetailsResponse.RewardCoupon?> = arrayOfNulls(size)
}

class ClaimRewardCtaCreator : Parcelable.Creator<ClaimRewardDetailsResponse.Cta> {
    override fun createFromParcel(parcel: Parcel) = ClaimRewardDetailsResponse.Cta(parcel.readString(), parcel.readString())
    override fun newArray(size: Int): Array<ClaimRewardDetailsResponse.Cta?> = arrayOfNulls(size)
}
