@file:OptIn(InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The header row of a streak: a start icon, a title and an end icon that may lead somewhere. Every
 * key is optional.
 */
@Serializable(with = StreakHeaderSerializer::class)
data class StreakHeader(
    val startIconUrl: String? = null,
    val title: String? = null,
    val endIcon: EndIcon? = null
) : Parcelable {
    constructor(seen1: Int, startIconUrl: String?, title: String?, endIcon: EndIcon?) : this(startIconUrl, title, endIcon)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startIconUrl)
        dest.writeString(title)
        dest.writeTypedObject(endIcon, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreakHeader> = StreakHeaderCreator()
    }

    @Serializable(with = StreakHeaderEndIconSerializer::class)
    data class EndIcon(
        val deeplink: String? = null,
        val url: String? = null
    ) : Parcelable {
        constructor(seen1: Int, deeplink: String?, url: String?) : this(deeplink, url)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(deeplink)
            dest.writeString(url)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EndIcon> = StreakHeaderEndIconCreator()
        }
    }
}
