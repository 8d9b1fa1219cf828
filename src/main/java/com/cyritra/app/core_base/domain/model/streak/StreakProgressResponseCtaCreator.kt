/*
 * Rebuilds a StreakProgressResponse.Cta from a Parcel by reading deeplink, image and text as
 * nullable strings in that order, which must match the order in which they were written, while
 * newArray returns a null-filled array of the requested size.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

public  class StreakProgressResponseCtaCreator :
    Parcelable.Creator<com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse.Cta> {
    public  override fun createFromParcel(parcel: Parcel): com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse.Cta = com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse.Cta(
        deeplink = parcel.readString(), 
        image = parcel.readString(), 
        text = parcel.readString()
    )

    public  override fun newArray(size: Int):
            Array<com.cyritra.app.core_base.domain.model.streak.StreakProgressResponse.Cta?> =
        arrayOfNulls(size)
}
