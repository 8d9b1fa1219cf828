/*
 * Reads a StepView.ScratchCardView from a Parcel in write order: header, iconUrl and title
 * strings, then a flagged SubTitle, backgroundColor, and a flagged Expiry. Each nested value is
 * read by its own CREATOR right after its flag, and any non-zero flag counts as present.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class ScratchCardViewCreator : Parcelable.Creator<StepView.ScratchCardView> {
    // A leading int of 0 marks a nested value that was written as null.
    override fun createFromParcel(parcel: Parcel): StepView.ScratchCardView = StepView.ScratchCardView(
        header = parcel.readString(),
        iconUrl = parcel.readString(),
        title = parcel.readString(),
        subTitle = if (parcel.readInt() == 0) null else StepView.ScratchCardView.SubTitle.CREATOR.createFromParcel(parcel),
        backgroundColor = parcel.readString(),
        expiry = if (parcel.readInt() != 0) StepView.ScratchCardView.Expiry.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Returns an all-null array of the requested size.
     */
    override fun newArray(size: Int): Array<StepView.ScratchCardView?> = arrayOfNulls(size)
}
