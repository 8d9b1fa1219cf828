/*
 * Rebuilds a SavingsGoal from a Parcel. It first reads an int flag and, when that flag is
 * non-zero, reads the dashboardIcon via Infographic's CREATOR. It then reads description, goal and
 * title as plain strings, any of which may be null.
 */
package com.cyritra.app.core_base.domain.model.saving_goal

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.Infographic
import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.SavingsGoal

class SavingsGoalCreator : Parcelable.Creator<SavingsGoal> {

    override fun newArray(size: Int): Array<SavingsGoal?> =
        arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): SavingsGoal =
        SavingsGoal(
            dashboardIcon = if (source.readInt() == 0) null else Infographic.CREATOR.createFromParcel(source),
            description = source.readString(),
            goal = source.readString(),
            title = source.readString()
        )
}
