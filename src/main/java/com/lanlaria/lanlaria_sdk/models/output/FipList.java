/*
 * Converts a source FipList from the com.prilalia.custom models into a Parcelable list of local
 * Fip objects, each with its own rebuilt Identifier list. writeToParcel then writes status as one
 * byte, followed by the fips as a typed list.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;

import java.util.ArrayList;

public class FipList implements Parcelable {

    public FipList(com.prilalia.custom.models.output.FipList fipListFromSDK) {
        // A null source yields status false and an empty list, so writeTypedList writes a size of
        // zero rather than a null marker.
        if(fipListFromSDK == null) {
            this.status = false;
            this.fips = new ArrayList();
        } else {
            // A non-null source copies its status even when its fip list is empty. getFips() and
            // each getIdentifiers() are iterated without a null check, so both must return a list.
            this.status = fipListFromSDK.getStatus();

            ArrayList fipItems = new ArrayList();
            for (com.prilalia.custom.models.output.Fip sourceFip : fipListFromSDK.getFips()) {
                Fip fip = new Fip();
                fip.fipId = sourceFip.getFipID();
                fip.fipName = sourceFip.getFipName();
                fip.code = sourceFip.getCode();
                fip.logoUrl = sourceFip.getLogoUrl();
                fip.smallUrl = sourceFip.getSmallUrl();
                fip.discoverOtp = sourceFip.isDiscoverOTP();
                fip.status = sourceFip.isStatus();
                fip.fipStatus = sourceFip.getFipStatus();
                fip.otpLength = sourceFip.getOtpLength();
                // The list returned by getFIs() is stored as it is; this code makes no copy of it.
                fip.fIs = sourceFip.getFIs();
                // Identifiers are rebuilt one by one, so a source Fip with three identifiers gives
                // three new Identifier objects in the same order.
                ArrayList identifierList = new ArrayList();
                for (com.prilalia.custom.models.output.Identifier sourceIdentifier : sourceFip.getIdentifiers()) {
                    Identifier identifier = new Identifier();
                    identifier.identifier = sourceIdentifier.getIdentifier();
                    identifier.identifierType = sourceIdentifier.getIdentifierType();
                    identifierList.add(identifier);
                }
                fip.identifiers = identifierList;
                fipItems.add(fip);
            }

            this.fips = fipItems;
        }
    }

    public boolean status;
    public ArrayList fips;

    @Override
    public final String toString() {
        return "FipLists{status='" + this.status + "', fips=" + this.fips + '}';
    }

    public static final Creator<FipList> CREATOR = new ModelParcelCreator(27);
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // 1 stands for true and 0 for false; the byte is written before the list, and the creator
        // must read it first.
        parcel.writeByte(this.status ? (byte) 1 : 0);
        parcel.writeTypedList(this.fips);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
