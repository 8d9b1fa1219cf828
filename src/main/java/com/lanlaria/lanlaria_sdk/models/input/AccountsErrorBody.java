package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** The status of an accounts reply; the part of AccountsResponse that is parcelled. */
public class AccountsErrorBody implements Parcelable {

    public String status;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
