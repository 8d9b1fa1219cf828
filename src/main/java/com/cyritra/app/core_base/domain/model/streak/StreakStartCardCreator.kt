/*
 * Reads a StreakStartCard from a parcel in a fixed order: three nullable strings, then ScratchCard
 * and Cta. Each of those two sits behind an int flag, where 0 means null and any other value means
 * the nested creator continues reading the same parcel.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class StreakStartCardCreator : Parcelable.Creator<StreaksData.StreakStartCard> {

    override fun createFromParcel(parcel: Parcel) = StreaksData.StreakStartCard(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else StreaksData.StreakStartCard.ScratchCard.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else StreaksData.StreakStartCard.Cta.CREATOR.createFromParcel(
            parcel
        ),
    )

    override fun newArray(size: Int): Array<StreaksData.StreakStartCard?> = arrayOfNulls(size)
}
