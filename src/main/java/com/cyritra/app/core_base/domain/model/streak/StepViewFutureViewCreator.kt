/*
 * Rebuilds StepView.FutureView from a Parcel by reading two strings, either possibly null, in the
 * order they were written.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class StepViewFutureViewCreator : Parcelable.Creator<StepView.FutureView> {
    override fun createFromParcel(parcel: Parcel) = StepView.FutureView(
        parcel.readString(),
        parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<StepView.FutureView?>(size)
}
