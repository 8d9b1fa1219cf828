/*
 * Rebuilds a FirstTransactionWidgetBanner.Cta from a Parcel by reading text and then deeplink as
 * nullable strings, so the writer must write them in that order.
 */
package com.cyritra.app.core_base.shared.data.dto

import android.os.Parcel
import android.os.Parcelable

class CtaParcelableCreator : Parcelable.Creator<FirstTransactionWidgetBanner.Cta> {
    override fun createFromParcel(parcel: Parcel): FirstTransactionWidgetBanner.Cta = FirstTransactionWidgetBanner.Cta(
        text = parcel.readString(),
        deeplink = parcel.readString()
    )

    override fun newArray(size: Int): Array<FirstTransactionWidgetBanner.Cta?> = arrayOfNulls(size)
}
