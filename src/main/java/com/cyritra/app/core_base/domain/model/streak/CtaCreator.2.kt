package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class CtaCreator : Parcelable.Creator<StreaksData.StreakStartCard.Cta> {
    /**
     * Parcel values are positional, so the three strings must be read in the order they were
     * written.
     */
    override fun createFromParcel(parcel: Parcel) = StreaksData.StreakStartCard.Cta(
      parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(
        size: Int
    ) = arrayOfNulls<StreaksData.StreakStartCard.Cta?>(size)
}
