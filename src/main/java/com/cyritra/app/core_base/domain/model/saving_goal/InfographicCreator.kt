/*
 * Rebuilds an Infographic from a Parcel by reading its fields in a fixed sequence.
 */
package com.cyritra.app.core_base.domain.model.saving_goal

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.Infographic

class InfographicCreator : Parcelable.Creator<Infographic> {

    override fun newArray(size: Int): Array<Infographic?> =
        arrayOfNulls(size)

    /**
     * A zero int means no type; otherwise the next string is passed to MediaType.valueOf. url is
     * then read directly, with no flag.
     */
    override fun createFromParcel(source: Parcel): Infographic =
        Infographic(
            type = if (source.readInt() == 0) null else SavingsGoalCardData.Infographic.MediaType.valueOf(source.readString()!!),
            url = source.readString()
        )
}
