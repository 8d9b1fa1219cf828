/*
 * Carries an auth type and a reference number as two strings that are written into a Parcel and
 * rebuilt by the shared ModelParcelCreator built with 21.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;

public class AuthSessionParams implements Parcelable {

    public static final Creator<AuthSessionParams> CREATOR = new ModelParcelCreator(21);

    public String authType;
    public String refNumber;

    @Override
    public final String toString() {
        return new StringBuilder("AuthSessionParams{authType='").append(this.authType).append("', refNumber='").append(this.refNumber).append("'}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // authType is written before refNumber, and the creator must read them back in that order;
        // Parcel.writeString also accepts a null string.
        parcel.writeString(this.authType);
        parcel.writeString(this.refNumber);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
