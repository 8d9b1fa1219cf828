package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** Who receives the data a consent covers. */
public class DataConsumer implements Parcelable {

    public static final Creator<DataConsumer> CREATOR = new Creator<DataConsumer>() {
        @Override
        public DataConsumer createFromParcel(Parcel in) {
            DataConsumer m = new DataConsumer();
            m.id = in.readString();
            return m;
        }

        @Override
        public DataConsumer[] newArray(int size) {
            return new DataConsumer[size];
        }
    };

    public String id;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
