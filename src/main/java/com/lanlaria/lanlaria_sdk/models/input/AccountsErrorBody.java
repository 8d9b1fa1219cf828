package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** The status and the server's error of an accounts reply; only the status is parcelled. */
public class AccountsErrorBody implements Parcelable {

    public String status;
    public Error error;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
