/*
 * Reads a StreakHeader from a parcel: two nullable strings, then an int flag; 0 yields a null
 * endIcon, and otherwise EndIcon's creator reads it.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class StreakHeaderCreator : Parcelable.Creator<StreakHeader> {

    override fun createFromParcel(parcel: Parcel) = StreakHeader(
        startIconUrl = parcel.readString(),
        title = parcel.readString(),
        endIcon = if (parcel.readInt() == 0) null else StreakHeader.EndIcon.CREATOR.createFromParcel(parcel),
    )

    override fun newArray(size: Int): Array<StreakHeader?> = arrayOfNulls(size)
}
