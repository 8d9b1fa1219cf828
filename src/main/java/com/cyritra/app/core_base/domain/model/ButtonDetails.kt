/*
 * Holds three nullable button strings that kotlinx.serialization decodes from JSON and Parcelize
 * writes into a Parcel. A second constructor takes a bitmask recording which fields were present
 * and rejects the object unless all three were seen.
 */
package com.cyritra.app.core_base.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
@Parcelize
data class ButtonDetails(
    val deeplink: String?,
    val iconLink: String?,
    val text: String?
) : Parcelable {
    /**
     * The form ButtonDetailsSerializer calls, with the presence mask second: all three keys are
     * required.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(deeplink: String?, seen1: Int, iconLink: String?, text: String?) : this(deeplink, iconLink, text) {
        // 7 is binary 111, one bit per property in declaration order, and null still counts as
        // present. For example, seen1 = 5 (binary 101) lacks iconLink, so 5 and 7 gives 5 and the
        // exception is thrown.
        if ((seen1 and 7) != 7) throwMissingFieldException(seen1, 7, ButtonDetailsSerializer.descriptor)
    }
}
