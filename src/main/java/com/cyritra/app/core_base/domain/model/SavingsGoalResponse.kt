package com.cyritra.app.core_base.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.card_library.Infographic
import com.cyritra.app.core_base.domain.model.card_library.InfographicSerializer
import com.cyritra.app.core_base.domain.model.saving_goal.GoalsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The savings-goal screen: its header, the goals to pick from, whether a goal exists already and
 * the transition shown after picking. Every key is optional.
 */
@Serializable(with = SavingsGoalResponseSerializer::class)
data class SavingsGoalResponse(
    val headerData: HeaderDataResponse? = null,
    val goalData: GoalDataResponse? = null,
    val goalExists: Boolean? = null,
    val existingGoal: String? = null,
    val warningMessage: String? = null,
    val transitionData: TransitionDataResponse? = null
) {
    /** The form SavingsGoalResponseSerializer calls, mask first; every key is optional. */
    constructor(
        seen1: Int,
        headerData: HeaderDataResponse?,
        goalData: GoalDataResponse?,
        goalExists: Boolean?,
        existingGoal: String?,
        warningMessage: String?,
        transitionData: TransitionDataResponse?
    ) : this(headerData, goalData, goalExists, existingGoal, warningMessage, transitionData)

    /** Parcel order: categoryTitle, info, list, bodyText, contentSubCategoryId (HeaderDataResponseCreator). */
    @Serializable
    data class HeaderDataResponse(
        val categoryTitle: String? = null,
        val info: Infographic? = null,
        val list: List<SavingsGoalCtaResponse>? = null,
        val bodyText: String? = null,
        val contentSubCategoryId: String? = null
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(categoryTitle)
            dest.writeTypedObject(info, flags)
            dest.writeFlaggedList(list, flags)
            dest.writeString(bodyText)
            dest.writeString(contentSubCategoryId)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<HeaderDataResponse> = HeaderDataResponseCreator
        }
    }

    @Serializable(with = GoalDataResponseSerializer::class)
    data class GoalDataResponse(
        val title: String? = null,
        val description: String? = null,
        val backgroundImage: Infographic? = null,
        val goals: List<GoalsResponse>? = null,
        val cta: SavingsGoalCtaResponse? = null,
        val customGoalCta: SavingsGoalCtaResponse? = null
    ) {
        /** The form GoalDataResponseSerializer calls, mask first; every key is optional. */
        constructor(
            seen1: Int,
            title: String?,
            description: String?,
            backgroundImage: Infographic?,
            goals: List<GoalsResponse>?,
            cta: SavingsGoalCtaResponse?,
            customGoalCta: SavingsGoalCtaResponse?
        ) : this(title, description, backgroundImage, goals, cta, customGoalCta)

        companion object {
            /** The serializer of each property, by element index. */
            val childSerializers: Array<KSerializer<*>> = arrayOf(
                String.serializer(), String.serializer(), InfographicSerializer,
                ListSerializer(GoalsResponse.serializer()), SavingsGoalCtaResponseSerializer, SavingsGoalCtaResponseSerializer
            )
        }
    }

    /** The JSON key of [infographic] is "icon". */
    @Serializable(with = TransitionDataResponseSerializer::class)
    data class TransitionDataResponse(
        val infographic: Infographic? = null,
        val title: String? = null,
        val primaryDescription: String? = null,
        val userIcons: List<String>? = null,
        val secondaryDescription: String? = null
    ) {
        companion object {
            /** The serializer of each property, by element index. */
            fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                InfographicSerializer, String.serializer(), String.serializer(),
                ListSerializer(String.serializer()), String.serializer()
            )
        }
    }
}

/** HeaderDataResponse's own serializer, under the name SavingsGoalResponseSerializer uses. */
object HeaderDataResponseSerializer : KSerializer<SavingsGoalResponse.HeaderDataResponse> by SavingsGoalResponse.HeaderDataResponse.serializer()
