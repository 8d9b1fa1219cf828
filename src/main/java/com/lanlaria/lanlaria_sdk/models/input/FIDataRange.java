package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** The dates the data a consent covers lies between. */
public class FIDataRange implements Parcelable {

    public static final Creator<FIDataRange> CREATOR = new Creator<FIDataRange>() {
        @Override
        public FIDataRange createFromParcel(Parcel in) {
            FIDataRange m = new FIDataRange();
            m.from = in.readString();
            m.to = in.readString();
            return m;
        }

        @Override
        public FIDataRange[] newArray(int size) {
            return new FIDataRange[size];
        }
    };

    public String from;
    public String to;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.from);
        parcel.writeString(this.to);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
