/*
 * Reads a ScratchCardView.SubTitle from a parcel as two nullable strings, in the same order they
 * were written.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class SubTitleCreator : Parcelable.Creator<StepView.ScratchCardView.SubTitle> {

    override fun createFromParcel(parcel: Parcel) = StepView.ScratchCardView.SubTitle(
        parcel.readString(),
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<StepView.ScratchCardView.SubTitle?> = arrayOfNulls(size)
}
