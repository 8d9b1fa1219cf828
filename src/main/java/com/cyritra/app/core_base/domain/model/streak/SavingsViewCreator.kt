/*
 * Reads a StepView.SavingsView from a Parcel as three strings in write order (startIconUrl, text,
 * endIconUrl); newArray returns an all-null array.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class SavingsViewCreator : Parcelable.Creator<StepView.SavingsView> {
    override fun createFromParcel(parcel: Parcel): StepView.SavingsView = StepView.SavingsView(
        startIconUrl = parcel.readString(),
        text = parcel.readString(),
        endIconUrl = parcel.readString()
    )

    override fun newArray(size: Int): Array<StepView.SavingsView?> = arrayOfNulls(size)
}
