/*
 * Wraps a single type string as a Parcelable; ConsentDetailsResponse builds one when it copies a
 * purpose's category.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;

public class Category implements Parcelable {

    public static final Creator<Category> CREATOR = new ModelParcelCreator(22);

    public String type;

    @Override
    public final String toString() {
        return new StringBuilder("Category{type='").append(this.type).append("'}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // A null type is written as a null string and read back as null.
        parcel.writeString(this.type);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
