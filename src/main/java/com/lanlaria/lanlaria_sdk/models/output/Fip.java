/*
 * Describes one provider entry that FipList builds from a source Fip and then writes into a Parcel
 * as part of its typed list. FipList's constructor sets every field directly. writeToParcel
 * flattens them in a fixed order, ending with a nested typed list of Identifier objects.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;

import java.util.ArrayList;
import java.util.List;

public class Fip implements Parcelable {

    public static final Creator<Fip> CREATOR = new ModelParcelCreator(26);

    public String fipId;
    public String fipName;
    public String code;
    public String logoUrl;
    public String smallUrl;
    public boolean discoverOtp;
    public boolean status;
    public String fipStatus;
    public int otpLength;
    /**
     * writeStringList serialises this raw list, so its elements must be strings.
     */
    public List fIs;
    /**
     * FipList fills this with Identifier objects, and writeTypedList calls each one's
     * writeToParcel in list order.
     */
    public ArrayList identifiers;

    @Override
    public final String toString() {
        // The text is built piece by piece, with fipId labelled fipID, discoverOtp labelled
        // discoverOTP and fIs labelled FIs.
        StringBuilder sb = new StringBuilder("Fip{fipID='");
        sb.append(this.fipId);
        sb.append("', fipName='");
        sb.append(this.fipName);
        sb.append("', code='");
        sb.append(this.code);
        sb.append("', logoUrl='");
        sb.append(this.logoUrl);
        sb.append("', smallUrl='");
        sb.append(this.smallUrl);
        sb.append("', discoverOTP=");
        sb.append(this.discoverOtp);
        sb.append(", fipStatus='");
        sb.append(this.fipStatus);
        sb.append("', otpLength=");
        sb.append(this.otpLength);
        sb.append(", FIs=");
        sb.append(this.fIs);
        sb.append(", identifiers=");
        sb.append(this.identifiers);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Five strings come first, then two booleans as bytes (1 for true, 0 for false), then
     * fipStatus, otpLength, the fIs string list and the typed identifiers list. The creator must read
     * them in this order, and a null list is written as a null marker.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.fipId);
        parcel.writeString(this.fipName);
        parcel.writeString(this.code);
        parcel.writeString(this.logoUrl);
        parcel.writeString(this.smallUrl);
        // For example, discoverOtp true and status false write the bytes 1 then 0.
        parcel.writeByte(this.discoverOtp ? (byte) 1 : 0);
        parcel.writeByte(this.status ? (byte) 1 : 0);
        parcel.writeString(this.fipStatus);
        // otpLength is copied from the source unchanged, so any int value is written as is.
        parcel.writeInt(this.otpLength);
        parcel.writeStringList(this.fIs);
        parcel.writeTypedList(this.identifiers);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
