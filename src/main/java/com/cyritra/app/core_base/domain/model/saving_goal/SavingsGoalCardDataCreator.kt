/*
 * Rebuilds a SavingsGoalCardData from a Parcel by reading its six fields in the listed order, each
 * behind an int flag where zero means null; nested objects are read by the CREATOR of their own
 * type.
 */
package com.cyritra.app.core_base.domain.model.saving_goal

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.SavingsGoalCtaResponse
import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.Infographic

class SavingsGoalCardDataCreator : Parcelable.Creator<SavingsGoalCardData> {

    override fun newArray(size: Int): Array<SavingsGoalCardData?> =
        arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): SavingsGoalCardData =
        SavingsGoalCardData(
            lottie = if (source.readInt() == 0) null else Infographic.CREATOR.createFromParcel(source),
            goals = if (source.readInt() == 0) null else Array(source.readInt()) { SavingsGoalCardData.SavingsGoal.CREATOR.createFromParcel(source) }.toCollection(ArrayList()),
            cta = if (source.readInt() == 0) null else SavingsGoalCtaResponse.CREATOR.createFromParcel(source),
            backgroundImage = if (source.readInt() == 0) null else Infographic.CREATOR.createFromParcel(source),
            percentageAchieved = if (source.readInt() == 0) null else source.readInt(),
            progressBarVisible = if (source.readInt() == 0) null else source.readInt() != 0
        )
}
