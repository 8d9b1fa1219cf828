package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

/**
 * The list-reading step BrokenClaimViewCreator calls: reads one item with [creator]
 * into [list] and returns the index of the next one.
 */
object ParcelListReader {
    fun <T> readItem(creator: Parcelable.Creator<T>, parcel: Parcel, list: ArrayList<T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
