/*
 * Describes one consent as public fields that ConsentDetailsResponse fills from a source consent
 * detail. writeToParcel then writes them into a Parcel: strings and string lists, nested
 * Parcelables for consumer, customer, purpose, data range, data life and frequency, and a typed
 * list of data filters.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;
import com.lanlaria.lanlaria_sdk.models.input.Customer;
import com.lanlaria.lanlaria_sdk.models.input.DataConsumer;
import com.lanlaria.lanlaria_sdk.models.input.DataLife;
import com.lanlaria.lanlaria_sdk.models.input.FIDataRange;
import com.lanlaria.lanlaria_sdk.models.input.Frequency;

import java.util.ArrayList;
import java.util.List;

public class ConsentDetail implements Parcelable {

    public static final Creator<ConsentDetail> CREATOR = new ModelParcelCreator(23);
    public String consentStart;
    public String consentExpiry;
    public String consentMode;
    public String fetchType;
    /**
     * writeStringList serialises this raw list, so its elements must be strings.
     */
    public List consentTypes;
    public List fiTypes;
    public DataConsumer dataConsumer;
    public Customer customer;
    public Purpose purpose;
    public FIDataRange fiDataRange;
    public DataLife dataLife;

    public Frequency frequency;
    public ArrayList dataFilters;
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.consentStart);
        parcel.writeString(this.consentExpiry);
        parcel.writeString(this.consentMode);
        parcel.writeString(this.fetchType);
        parcel.writeStringList(this.consentTypes);
        parcel.writeStringList(this.fiTypes);
        parcel.writeParcelable(this.dataConsumer, i);
        parcel.writeParcelable(this.customer, i);
        parcel.writeParcelable(this.purpose, i);
        parcel.writeParcelable(this.fiDataRange, i);
        parcel.writeParcelable(this.dataLife, i);
        parcel.writeParcelable(this.frequency, i);
        parcel.writeTypedList(this.dataFilters);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
