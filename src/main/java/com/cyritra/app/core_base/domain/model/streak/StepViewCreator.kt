/*
 * Rebuilds a StepView from a parcel by reading five optional parts in order, each preceded by an
 * int flag where 0 means null and any other value means the part follows.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class StepViewCreator : Parcelable.Creator<StepView> {

    /**
     * claimResponseType is stored by enum name; a missing name throws on !!, and an unknown one
     * makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel) = StepView(
        claimResponseType = if (parcel.readInt() == 0) null else StepView.ClaimResponseType.valueOf(
            parcel.readString()!!
        ),
        scratchCardView = if (parcel.readInt() == 0) null else StepView.ScratchCardView.CREATOR.createFromParcel(
            parcel
        ),
        futureView = if (parcel.readInt() == 0) null else StepView.FutureView.CREATOR.createFromParcel(
            parcel
        ),
        savingsView = if (parcel.readInt() == 0) null else StepView.SavingsView.CREATOR.createFromParcel(
            parcel
        ),
        investView = if (parcel.readInt() == 0) null else StepView.InvestView.CREATOR.createFromParcel(
            parcel
        ),
    )

    override fun newArray(size: Int): Array<StepView?> = arrayOfNulls(size)
}
