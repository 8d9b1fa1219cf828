/*
 * Holds one identifier value and its type as two strings. FipList creates one for each source
 * identifier and places it in Fip's typed identifiers list.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;

public class Identifier implements Parcelable {

    public static final Creator<Identifier> CREATOR = new ModelParcelCreator(28);

    public String identifier;
    public String identifierType;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Identifier{identifier='");
        sb.append(this.identifier);
        sb.append("', identifierType='");
        return sb.append(this.identifierType).append("'}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value is written first and the type second, and the creator must read them back in
        // that order.
        parcel.writeString(this.identifier);
        parcel.writeString(this.identifierType);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
