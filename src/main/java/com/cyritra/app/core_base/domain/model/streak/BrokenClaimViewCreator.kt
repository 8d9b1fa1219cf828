/*
 * Rebuilds a BrokenClaimView from a Parcel by reading its values in a fixed order: the title
 * string, then a claim list behind a flag int, then a header behind another flag int. Whatever
 * wrote the parcel must have used this same order.
 */
package com.cyritra.app.core_base.domain.model.streak

import android.os.Parcel
import android.os.Parcelable

class BrokenClaimViewCreator : Parcelable.Creator<BrokenClaimView> {
    override fun newArray(size: Int): Array<BrokenClaimView?> {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): BrokenClaimView {
        val title = parcel.readString()
        // A zero flag means the list was null. Otherwise the next int is the item count, which
        // sizes the ArrayList and bounds the loop.
        val list = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Claim>(size).apply {
                var index = 0
                // reads one claim into the list and returns the next index
                while (index != size) {
                    index = ParcelListReader.readItem(Claim.CREATOR, parcel, this, index, 1)
                }
            }
        }
        // The header is read last. Like the list, it is only read when its flag int is nonzero.
        return BrokenClaimView(title, list, if (parcel.readInt() == 0) null else BrokenClaimView.Header.CREATOR.createFromParcel(parcel))
    }
}
