package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** How often the consumer may fetch the data. */
public class Frequency implements Parcelable {

    public static final Creator<Frequency> CREATOR = new Creator<Frequency>() {
        @Override
        public Frequency createFromParcel(Parcel in) {
            Frequency m = new Frequency();
            m.unit = in.readString();
            m.value = in.readInt();
            return m;
        }

        @Override
        public Frequency[] newArray(int size) {
            return new Frequency[size];
        }
    };

    public String unit;
    public int value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.unit);
        parcel.writeInt(this.value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
