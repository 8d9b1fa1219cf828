package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** A condition the data a consent covers must meet, e.g. TRANSACTIONAMOUNT >= 1000. */
public class DataFilter implements Parcelable {

    public static final Creator<DataFilter> CREATOR = new Creator<DataFilter>() {
        @Override
        public DataFilter createFromParcel(Parcel in) {
            DataFilter m = new DataFilter();
            m.type = in.readString();
            m.operator = in.readString();
            m.value = in.readString();
            return m;
        }

        @Override
        public DataFilter[] newArray(int size) {
            return new DataFilter[size];
        }
    };

    public String type;
    public String operator;
    public String value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.type);
        parcel.writeString(this.operator);
        parcel.writeString(this.value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
