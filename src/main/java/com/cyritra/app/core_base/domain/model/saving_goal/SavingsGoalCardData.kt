package com.cyritra.app.core_base.domain.model.saving_goal

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.SavingsGoalCtaResponse
import com.cyritra.app.core_base.domain.model.writeFlaggedBoolean
import com.cyritra.app.core_base.domain.model.writeFlaggedEnum
import com.cyritra.app.core_base.domain.model.writeFlaggedInt
import com.cyritra.app.core_base.domain.model.writeFlaggedList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The savings-goal card: an animation, the user's goals, a call to action, a background and how
 * much of the goal is saved. Every key is optional.
 */
@Serializable(with = SavingsGoalCardDataSerializer::class)
data class SavingsGoalCardData(
    val lottie: Infographic? = null,
    val goals: List<SavingsGoal>? = null,
    val cta: SavingsGoalCtaResponse? = null,
    val backgroundImage: Infographic? = null,
    val percentageAchieved: Int? = null,
    val progressBarVisible: Boolean? = null
) : Parcelable {
    constructor(
        seen1: Int,
        lottie: Infographic?,
        goals: List<SavingsGoal>?,
        cta: SavingsGoalCtaResponse?,
        backgroundImage: Infographic?,
        percentageAchieved: Int?,
        progressBarVisible: Boolean?
    ) : this(lottie, goals, cta, backgroundImage, percentageAchieved, progressBarVisible)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedObject(lottie, flags)
        dest.writeFlaggedList(goals, flags)
        dest.writeTypedObject(cta, flags)
        dest.writeTypedObject(backgroundImage, flags)
        dest.writeFlaggedInt(percentageAchieved)
        dest.writeFlaggedBoolean(progressBarVisible)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsGoalCardData> = SavingsGoalCardDataCreator()

        /** As the serialization plugin lays them out: only element 1 (goals) has a serializer of its own here. */
        @Suppress("UNCHECKED_CAST")
        val goalSerializers = arrayOf(null, ListSerializer(SavingsGoalSerializer), null, null, null, null) as Array<KSerializer<List<SavingsGoal>>>
    }

    @Serializable(with = InfographicSerializer::class)
    data class Infographic(
        val type: MediaType? = null,
        val url: String? = null
    ) : Parcelable {
        constructor(seen1: Int, type: MediaType?, url: String?) : this(type, url)

        /** Constants are matched by name, so an unknown type fails to decode. */
        @Serializable
        enum class MediaType {
            IMAGE,
            LOTTIE
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFlaggedEnum(type)
            dest.writeString(url)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Infographic> = InfographicCreator()

            /** Only element 0 (type) has a serializer of its own here. */
            val typeSerializers = arrayOf(MediaType.serializer())
        }
    }

    @Serializable(with = SavingsGoalSerializer::class)
    data class SavingsGoal(
        val dashboardIcon: Infographic? = null,
        val description: String? = null,
        val goal: String? = null,
        val title: String? = null
    ) : Parcelable {
        constructor(seen1: Int, dashboardIcon: Infographic?, description: String?, goal: String?, title: String?) :
            this(dashboardIcon, description, goal, title)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedObject(dashboardIcon, flags)
            dest.writeString(description)
            dest.writeString(goal)
            dest.writeString(title)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsGoal> = SavingsGoalCreator()
        }
    }
}
