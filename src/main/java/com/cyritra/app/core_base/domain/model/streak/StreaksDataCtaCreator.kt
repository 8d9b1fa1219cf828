/*
 * Reads a StreaksData.Cta from a Parcel as two strings, text then deeplink, in write order; either
 * may be null.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class StreaksDataCtaCreator : Parcelable.Creator<StreaksData.Cta> {
    override fun createFromParcel(parcel: Parcel): StreaksData.Cta = StreaksData.Cta(
        text = parcel.readString(),
        deeplink = parcel.readString()
    )

    override fun newArray(size: Int): Array<StreaksData.Cta?> = arrayOfNulls(size)
}
