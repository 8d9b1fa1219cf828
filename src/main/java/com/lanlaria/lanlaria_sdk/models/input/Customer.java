package com.lanlaria.lanlaria_sdk.models.input;

import android.os.Parcel;
import android.os.Parcelable;

/** The user a consent is given by. */
public class Customer implements Parcelable {

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            Customer m = new Customer();
            m.id = in.readString();
            return m;
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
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
