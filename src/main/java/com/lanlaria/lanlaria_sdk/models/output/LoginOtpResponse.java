/*
 * Carries a login flag, a session id and an OTP reference through a Parcel.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;

public class LoginOtpResponse implements Parcelable {

    public static final Creator<LoginOtpResponse> CREATOR = new ModelParcelCreator(29);

    public boolean loggedIn;
    public String sessionId;
    public String otpReference;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // loggedIn goes first as one byte, 1 for true and 0 for false, followed by sessionId and
        // otpReference; readers must keep this order.
        parcel.writeByte(this.loggedIn ? (byte) 1 : 0);
        parcel.writeString(this.sessionId);
        parcel.writeString(this.otpReference);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
