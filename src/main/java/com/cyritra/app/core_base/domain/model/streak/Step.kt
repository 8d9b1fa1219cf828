package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.writeFlaggedBoolean
import com.cyritra.app.core_base.domain.model.writeFlaggedEnum
import com.cyritra.app.core_base.domain.model.writeFlaggedInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One day of a streak: its number, whether it is today or the day to claim, its status and what
 * claiming it shows. Every key is optional.
 */
@Serializable(with = StepSerializer::class)
data class Step(
    val step: Int? = null,
    val day: String? = null,
    val currentDay: Boolean? = null,
    val claimDay: Boolean? = null,
    val iconUrl: String? = null,
    val stepStatus: StepStatus? = null,
    val claimView: StepView? = null,
    val headerIconUrl: String? = null
) : Parcelable {
    constructor(
        seen1: Int,
        step: Int?,
        day: String?,
        currentDay: Boolean?,
        claimDay: Boolean?,
        iconUrl: String?,
        stepStatus: StepStatus?,
        claimView: StepView?,
        headerIconUrl: String?
    ) : this(step, day, currentDay, claimDay, iconUrl, stepStatus, claimView, headerIconUrl)

    /** Constants are matched by name, so an unknown status fails to decode. */
    @Serializable
    enum class StepStatus {
        COMPLETED,
        CURRENT,
        UPCOMING,
        MISSED
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFlaggedInt(step)
        dest.writeString(day)
        dest.writeFlaggedBoolean(currentDay)
        dest.writeFlaggedBoolean(claimDay)
        dest.writeString(iconUrl)
        dest.writeFlaggedEnum(stepStatus)
        dest.writeTypedObject(claimView, flags)
        dest.writeString(headerIconUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Step> = StepCreator()

        /** As the serialization plugin lays them out: only element 5 (stepStatus) has a serializer of its own here. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers = arrayOf(null, null, null, null, null, StepStatus.serializer(), null, null) as Array<KSerializer<StepStatus>>
    }
}

class StepCreator : Parcelable.Creator<Step> {
    override fun createFromParcel(parcel: Parcel) = Step(
        step = if (parcel.readInt() == 0) null else parcel.readInt(),
        day = parcel.readString(),
        currentDay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        claimDay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        iconUrl = parcel.readString(),
        stepStatus = if (parcel.readInt() == 0) null else Step.StepStatus.valueOf(parcel.readString()!!),
        claimView = if (parcel.readInt() == 0) null else StepView.CREATOR.createFromParcel(parcel),
        headerIconUrl = parcel.readString()
    )

    override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
}
