/*
 * Holds a fipId and an errorCode string. They are written to a Parcel in that order, and toString
 * prints fipId under the label fipID.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;

public class DiscoveryFailedFips implements Parcelable {

    public static final Creator<DiscoveryFailedFips> CREATOR = new ModelParcelCreator(25);

    public String fipId;
    public String errorCode;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DiscoveryFailedFips{fipID='");
        sb.append(this.fipId);
        sb.append("', errorCode='");
        return sb.append(this.errorCode).append("'}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The creator must read fipId first and errorCode second, matching this order.
        parcel.writeString(this.fipId);
        parcel.writeString(this.errorCode);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
