/*
 * A model for one savings-goal option, both serializable and parcelable. It holds header icons and
 * text, a normal and a selected goal icon, a goal value, a title, a selection flag and a
 * description. Every property is nullable and defaults to null, so any key may be absent from the
 * input. Infographic pairs a media type with a URL.
 */
package com.cyritra.app.core_base.domain.model.saving_goal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GoalsResponse(
    @SerialName("headerIcons") val headerIcons: List<Infographic>? = null,
    @SerialName("headerText") val headerText: String? = null,
    @SerialName("goalIcon") val goalIcon: Infographic? = null,
    @SerialName("selectedGoalIcon") val selectedGoalIcon: Infographic? = null,
    @SerialName("goal") val goal: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("selected") val selected: Boolean? = null,
    @SerialName("description") val description: String? = null
) : Parcelable {

    @Parcelize
    @Serializable
    data class Infographic(
        @SerialName("type") val type: MediaType? = null,
        @SerialName("url") val url: String? = null,
    ) : Parcelable {

        /**
         * The constants are matched by their exact names, IMAGE and LOTTIE. An unrecognised type
         * string fails decoding instead of becoming null.
         */
        @Serializable
        enum class MediaType {
            IMAGE,
            LOTTIE
        }
    }
}
