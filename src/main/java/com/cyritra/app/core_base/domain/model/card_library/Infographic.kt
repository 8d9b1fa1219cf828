package com.cyritra.app.core_base.domain.model.card_library

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.writeFlaggedEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * An image or Lottie animation shown by a card: its kind and its address. Both keys are optional.
 */
@Serializable
data class Infographic(
    val type: MediaType? = null,
    val url: String? = null
) : Parcelable {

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
    }
}

/** Infographic's own serializer, under the name the savings-goal serializers use. */
object InfographicSerializer : KSerializer<Infographic> by Infographic.serializer()

class InfographicCreator : Parcelable.Creator<Infographic> {
    override fun createFromParcel(parcel: Parcel) = Infographic(
        type = if (parcel.readInt() == 0) null else Infographic.MediaType.valueOf(parcel.readString()!!),
        url = parcel.readString()
    )

    override fun newArray(size: Int): Array<Infographic?> = arrayOfNulls(size)
}
