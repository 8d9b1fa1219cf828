/*
 * Rebuilds a ClaimRewardDetailsResponse.MegaRewardPage from a Parcel by reading its eight fields
 * in a fixed order, which must match the order in which they were written. Each nullable nested
 * value is preceded by an int flag, where 0 means null.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

public  class MegaRewardPageCreator :
    Parcelable.Creator<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.MegaRewardPage> {
    public  override fun createFromParcel(parcel: Parcel): com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.MegaRewardPage {
        return ClaimRewardDetailsResponse.MegaRewardPage(
            title = parcel.readString(), 
            description = parcel.readString(), 
            iconUrl = parcel.readString(), 
            cta = if (parcel.readInt() == 0) null else com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.Cta.CREATOR.createFromParcel(parcel),
            lockedImage = parcel.readString(), 
            unlockedImage = parcel.readString(), 
            rewardCoupons = if (parcel.readInt() == 0) null else ArrayList<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon>().apply{
                                 // After a non-zero flag, an int count gives the number of
                                 // coupons, each read through RewardCoupon.CREATOR. A count of 0
                                 // yields an empty list rather than null.
                                 repeat(parcel.readInt()){
                                     add(com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.RewardCoupon.CREATOR.createFromParcel(parcel))
                                 }
                             }, 
            backgroundImage = parcel.readString()
        )
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    public  override fun newArray(size: Int):
            Array<com.cyritra.app.core_base.domain.model.streak.ClaimRewardDetailsResponse.MegaRewardPage?> =
        arrayOfNulls(size)
}
