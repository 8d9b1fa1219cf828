/*
 * Reads a RewardPage back from a Parcel in its write order: three strings, then a flag and the
 * nested Cta through its own CREATOR.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class RewardPageCreator : Parcelable.Creator<ClaimRewardDetailsResponse.RewardPage> {
    // A leading int of 0 marks a cta that was written as null.
    override fun createFromParcel(parcel: Parcel): ClaimRewardDetailsResponse.RewardPage = ClaimRewardDetailsResponse.RewardPage(
        title = parcel.readString(),
        description = parcel.readString(),
        iconUrl = parcel.readString(),
        cta = if (parcel.readInt() == 0) null else ClaimRewardDetailsResponse.Cta.CREATOR.createFromParcel(parcel)
    )

    /**
     * Returns an all-null array of the requested size for array reads.
     */
    override fun newArray(size: Int): Array<ClaimRewardDetailsResponse.RewardPage?> = arrayOfNulls(size)
}
