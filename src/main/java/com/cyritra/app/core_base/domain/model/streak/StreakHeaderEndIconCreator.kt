/*
 * Rebuilds StreakHeader.EndIcon from a Parcel by reading two possibly null strings in write order;
 * newArray gives an all-null array.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class StreakHeaderEndIconCreator : Parcelable.Creator<StreakHeader.EndIcon> {
    override fun createFromParcel(parcel: Parcel) = StreakHeader.EndIcon(
        parcel.readString(), parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<StreakHeader.EndIcon?>(size)
}
