/*
 * Rebuilds a StepView.ScratchCardView.Expiry from a Parcel by reading two strings in constructor
 * order, the same order they were written.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class ExpiryCreator : Parcelable.Creator<StepView.ScratchCardView.Expiry> {
    override fun newArray(size: Int): Array<StepView.ScratchCardView.Expiry?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel) =
        StepView.ScratchCardView.Expiry(parcel.readString(), parcel.readString())
}
