package com.cyritra.app.core_base.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A call to action of the savings-goal screens: its text and where it leads. Both keys are
 * optional.
 */
@Serializable
data class SavingsGoalCtaResponse(
    val text: String? = null,
    val deeplink: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(deeplink)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsGoalCtaResponse> = SavingsGoalCtaResponseCreator()
    }
}

/** SavingsGoalCtaResponse's own serializer, under the name the savings-goal serializers use. */
object SavingsGoalCtaResponseSerializer : KSerializer<SavingsGoalCtaResponse> by SavingsGoalCtaResponse.serializer()

class SavingsGoalCtaResponseCreator : Parcelable.Creator<SavingsGoalCtaResponse> {
    override fun createFromParcel(parcel: Parcel) = SavingsGoalCtaResponse(parcel.readString(), parcel.readString())
    override fun newArray(size: Int): Array<SavingsGoalCtaResponse?> = arrayOfNulls(size)
}
