/*
 * Rebuilds StreaksData from a Parcel as four nullable nested values passed by position:
 * HeaderCard, StreakStartCard, StreakProgressResponse and Cta. Each is read through its own
 * CREATOR after its flag.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class StreaksDataCreator : Parcelable.Creator<StreaksData> {
    // A leading int of 0 marks a nested value that was written as null.
    override fun createFromParcel(parcel: Parcel): StreaksData = StreaksData(
        if (parcel.readInt() == 0) null else StreaksData.HeaderCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StreaksData.StreakStartCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else StreakProgressResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) StreaksData.Cta.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Returns an all-null array of the requested size.
     */
    override fun newArray(size: Int): Array<StreaksData?> = arrayOfNulls(size)
}
