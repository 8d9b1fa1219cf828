/*
 * Holds a purpose's code, reference URI, text and nested Category. ConsentDetailsResponse fills
 * it, and each ConsentDetail writes it into a Parcel. Its creator is an OutputModelCreator built
 * with 0.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

public class Purpose implements Parcelable {

    public static final Creator<Purpose> CREATOR = new OutputModelCreator(0);

    public String code;
    public String refUri;
    public String text;
    public Category category;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Purpose{code='");
        sb.append(this.code);
        sb.append("', refUri='");
        sb.append(this.refUri);
        sb.append("', text='");
        sb.append(this.text);
        sb.append("', category=");
        sb.append(this.category);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.code);
        parcel.writeString(this.refUri);
        parcel.writeString(this.text);
        // writeParcelable records the category's class name before its fields, so a null category
        // can still be written and read back as null.
        parcel.writeParcelable(this.category, i);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
