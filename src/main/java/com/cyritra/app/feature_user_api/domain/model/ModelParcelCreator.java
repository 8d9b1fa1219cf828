package com.cyritra.app.feature_user_api.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlaria.lanlaria_sdk.models.input.Customer;
import com.lanlaria.lanlaria_sdk.models.input.DataConsumer;
import com.lanlaria.lanlaria_sdk.models.input.DataFilter;
import com.lanlaria.lanlaria_sdk.models.input.DataLife;
import com.lanlaria.lanlaria_sdk.models.input.FIDataRange;
import com.lanlaria.lanlaria_sdk.models.input.Frequency;
import com.lanlaria.lanlaria_sdk.models.output.AuthSessionParams;
import com.lanlaria.lanlaria_sdk.models.output.Category;
import com.lanlaria.lanlaria_sdk.models.output.ConsentDetail;
import com.lanlaria.lanlaria_sdk.models.output.ConsentDetailsResponse;
import com.lanlaria.lanlaria_sdk.models.output.DiscoveryFailedFips;
import com.lanlaria.lanlaria_sdk.models.output.Fip;
import com.lanlaria.lanlaria_sdk.models.output.FipList;
import com.lanlaria.lanlaria_sdk.models.output.Identifier;
import com.lanlaria.lanlaria_sdk.models.output.LoginOtpResponse;
import com.lanlaria.lanlaria_sdk.models.output.Purpose;

import java.lang.reflect.Array;

/**
 * Parcel creator of the account-aggregator models; kind picks the model (21 AuthSessionParams up to
 * 29 LoginOtpResponse, as TYPES lists them). Each is read in the order its writeToParcel writes it.
 */
@SuppressWarnings("rawtypes")
public final class ModelParcelCreator implements Parcelable.Creator {

    private static final Class<?>[] TYPES = {AuthSessionParams.class, Category.class, ConsentDetail.class,
            ConsentDetailsResponse.class, DiscoveryFailedFips.class, Fip.class, FipList.class, Identifier.class,
            LoginOtpResponse.class};

    private final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 21: {
                AuthSessionParams params = new AuthSessionParams();
                params.authType = in.readString();
                params.refNumber = in.readString();
                return params;
            }
            case 22: {
                Category category = new Category();
                category.type = in.readString();
                return category;
            }
            case 23: {
                ConsentDetail detail = new ConsentDetail();
                detail.consentStart = in.readString();
                detail.consentExpiry = in.readString();
                detail.consentMode = in.readString();
                detail.fetchType = in.readString();
                detail.consentTypes = in.createStringArrayList();
                detail.fiTypes = in.createStringArrayList();
                detail.dataConsumer = in.readParcelable(DataConsumer.class.getClassLoader());
                detail.customer = in.readParcelable(Customer.class.getClassLoader());
                detail.purpose = in.readParcelable(Purpose.class.getClassLoader());
                detail.fiDataRange = in.readParcelable(FIDataRange.class.getClassLoader());
                detail.dataLife = in.readParcelable(DataLife.class.getClassLoader());
                detail.frequency = in.readParcelable(Frequency.class.getClassLoader());
                detail.dataFilters = in.createTypedArrayList(DataFilter.CREATOR);
                return detail;
            }
            case 24: {
                ConsentDetailsResponse response = new ConsentDetailsResponse();
                response.status = in.readString();
                response.consentDetails = in.createTypedArrayList(ConsentDetail.CREATOR);
                return response;
            }
            case 25: {
                DiscoveryFailedFips failed = new DiscoveryFailedFips();
                failed.fipId = in.readString();
                failed.errorCode = in.readString();
                return failed;
            }
            case 26: {
                Fip fip = new Fip();
                fip.fipId = in.readString();
                fip.fipName = in.readString();
                fip.code = in.readString();
                fip.logoUrl = in.readString();
                fip.smallUrl = in.readString();
                fip.discoverOtp = in.readByte() != 0;
                fip.status = in.readByte() != 0;
                fip.fipStatus = in.readString();
                fip.otpLength = in.readInt();
                fip.fIs = in.createStringArrayList();
                fip.identifiers = in.createTypedArrayList(Identifier.CREATOR);
                return fip;
            }
            case 27: {
                FipList fipList = new FipList(null);
                fipList.status = in.readByte() != 0;
                fipList.fips = in.createTypedArrayList(Fip.CREATOR);
                return fipList;
            }
            case 28: {
                Identifier identifier = new Identifier();
                identifier.identifier = in.readString();
                identifier.identifierType = in.readString();
                return identifier;
            }
            case 29: {
                LoginOtpResponse response = new LoginOtpResponse();
                response.loggedIn = in.readByte() != 0;
                response.sessionId = in.readString();
                response.otpReference = in.readString();
                return response;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return (Object[]) Array.newInstance(TYPES[kind - 21], size);
    }
}
