/*
 * Rebuilds a BrokenClaimView.Header from a parcel by reading three nullable strings in sequence,
 * so their order must match the write order.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class BrokenClaimHeaderCreator : Parcelable.Creator<BrokenClaimView.Header> {

    override fun createFromParcel(parcel: Parcel) = BrokenClaimView.Header(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<BrokenClaimView.Header?> = arrayOfNulls(size)
}
