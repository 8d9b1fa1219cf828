package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** How long the consumer may keep the data. */
public class DataLife implements Parcelable {

    public static final Creator<DataLife> CREATOR = new Creator<DataLife>() {
        @Override
        public DataLife createFromParcel(Parcel in) {
            DataLife m = new DataLife();
            m.unit = in.readString();
            m.value = in.readInt();
            return m;
        }

        @Override
        public DataLife[] newArray(int size) {
            return new DataLife[size];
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
