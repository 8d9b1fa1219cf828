package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

/**
 * Each creator reads strings in constructor argument order: four for StreaksData.HeaderCard.Cta
 * and three for StreaksData.StreakStartCard.Cta. The matching writer must put the same strings in
 * the parcel in that order.
 */
class CtaCreator : Parcelable.Creator<StreaksData.HeaderCard.Cta> {
    override fun newArray(size: Int): Array<StreaksData.HeaderCard.Cta?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): StreaksData.HeaderCard.Cta {
        return StreaksData.HeaderCard.Cta(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    }
}

class StreakStartCardCtaCreator : Parcelable.Creator<StreaksData.StreakStartCard.Cta> {
    override fun createFromParcel(parcel: Parcel) = StreaksData.StreakStartCard.Cta(
      parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(
        size: Int
    ) = arrayOfNulls<StreaksData.StreakStartCard.Cta?>(size)
}
