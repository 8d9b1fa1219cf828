package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** An error the server put in a discovery reply. */
public class Error implements Parcelable {

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            Error m = new Error();
            m.code = in.readString();
            m.description = in.readString();
            return m;
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    public String code;
    public String description;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.description);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
