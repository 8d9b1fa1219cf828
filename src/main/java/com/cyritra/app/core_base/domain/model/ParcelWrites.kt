package com.cyritra.app.core_base.domain.model

import android.os.Parcel
import android.os.Parcelable

// Writers for the forms the models' Parcel creators read back: an int flag (0 = null) before each
// nested object, boxed number, Boolean or enum; for a list the flag, the size, then each item.

internal fun Parcel.writeFlaggedList(list: List<Parcelable?>?, flags: Int) {
    if (list == null) return writeInt(0)
    // The creators read items without a per-item flag, so a null item cannot be written.
    val items = list.filterNotNull()
    writeInt(1)
    writeInt(items.size)
    items.forEach { it.writeToParcel(this, flags) }
}

internal fun Parcel.writeFlaggedInt(value: Int?) = if (value == null) writeInt(0) else { writeInt(1); writeInt(value) }

internal fun Parcel.writeFlaggedLong(value: Long?) = if (value == null) writeInt(0) else { writeInt(1); writeLong(value) }

internal fun Parcel.writeFlaggedBoolean(value: Boolean?) = writeFlaggedInt(value?.let { if (it) 1 else 0 })

internal fun Parcel.writeFlaggedEnum(value: Enum<*>?) = if (value == null) writeInt(0) else { writeInt(1); writeString(value.name) }
