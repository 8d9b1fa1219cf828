package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable
import com.cyritra.app.core_base.domain.model.writeFlaggedList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

/**
 * What a broken streak shows: a title, the rewards that can still be claimed and a header with a
 * timer. Every key is optional.
 */
@Serializable(with = BrokenClaimViewSerializer::class)
data class BrokenClaimView(
    val title: String? = null,
    val claims: List<Claim?>? = null,
    val streaksHeader: Header? = null
) : Parcelable {
    constructor(seen1: Int, title: String?, claims: List<Claim?>?, streaksHeader: Header?) : this(title, claims, streaksHeader)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeFlaggedList(claims, flags)
        dest.writeTypedObject(streaksHeader, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrokenClaimView> = BrokenClaimViewCreator()

        /** As the serialization plugin lays them out: only element 1 (claims) has a serializer of its own here. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers = arrayOf(null, ListSerializer(ClaimSerializer.nullable), null) as Array<KSerializer<List<Claim?>>>
    }

    /** timer is the text the server formats. */
    @Serializable(with = HeaderSerializer::class)
    data class Header(
        val startIconUrl: String? = null,
        val text: String? = null,
        val timer: String? = null
    ) : Parcelable {
        /** The form HeaderSerializer calls, with the mask second. */
        constructor(startIconUrl: String?, seen1: Int, text: String?, timer: String?) : this(startIconUrl, text, timer)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(startIconUrl)
            dest.writeString(text)
            dest.writeString(timer)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Header> = BrokenClaimHeaderCreator()
        }
    }
}

/** A reward of a broken streak that can still be claimed. Every key is optional. */
@Serializable(with = ClaimSerializer::class)
data class Claim(
    val title: String? = null,
    val description: String? = null,
    val iconUrl: String? = null
) : Parcelable {
    /** The form ClaimSerializer calls, with the mask second. */
    constructor(title: String?, seen1: Int, description: String?, iconUrl: String?) : this(title, description, iconUrl)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(iconUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Claim> = ClaimCreator()
    }
}

class ClaimCreator : Parcelable.Creator<Claim> {
    override fun createFromParcel(parcel: Parcel) = Claim(parcel.readString(), parcel.readString(), parcel.readString())
    override fun newArray(size: Int): Array<Claim?> = arrayOfNulls(size)
}
