/*
 * Converts a consent-details response from the com.prilalia.custom models into this package's
 * Parcelable models. The converting constructor walks each source consent detail and builds a new
 * ConsentDetail. It copies every nested object field by field into local DataConsumer, Customer,
 * Purpose with its Category, FIDataRange, DataLife, Frequency and DataFilter objects.
 * writeToParcel then writes only the status string and the typed list of built details.
 */
package com.lanlaria.lanlaria_sdk.models.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyritra.app.feature_user_api.domain.model.ModelParcelCreator;
import com.prilalia.custom.models.input.DataFilter;
import com.lanlaria.lanlaria_sdk.models.input.Customer;
import com.lanlaria.lanlaria_sdk.models.input.DataConsumer;
import com.lanlaria.lanlaria_sdk.models.input.DataLife;
import com.lanlaria.lanlaria_sdk.models.input.FIDataRange;
import com.lanlaria.lanlaria_sdk.models.input.Frequency;

import java.util.ArrayList;

public class ConsentDetailsResponse implements Parcelable {

    public static final Creator<ConsentDetailsResponse> CREATOR = new ModelParcelCreator(24);

    /** Empty, for the CREATOR to fill. */
    public ConsentDetailsResponse() {
    }

    /**
     * The source response itself is dereferenced before any check, so it must not be null.
     */
    public ConsentDetailsResponse(com.prilalia.custom.models.output.ConsentDetailsResponse
                                          consentDetailsResponseFromSDK) {
        // A null or empty detail list takes this branch and ignores the source status: a source
        // with any status and zero details still yields status "FALSE" and an empty list.
        if(consentDetailsResponseFromSDK.getConsentDetails() == null || consentDetailsResponseFromSDK.getConsentDetails().
                size() == 0) {
            this.status = "FALSE";
            // Using an empty list rather than null makes writeTypedList write a size of zero
            // instead of a null marker.
            this.consentDetails = new ArrayList();
        } else {
            // Otherwise the source status is copied unchanged, and each source detail becomes one
            // new ConsentDetail in the same order.
            this.status = consentDetailsResponseFromSDK.getStatus();
            ArrayList consentDetailList = new ArrayList();
            for (com.prilalia.custom.models.output.ConsentDetail sourceDetail : consentDetailsResponseFromSDK.getConsentDetails()) {
                com.lanlaria.lanlaria_sdk.models.output.ConsentDetail
                        detail = new com.lanlaria.lanlaria_sdk.models.output.ConsentDetail();

                detail.consentStart = sourceDetail.getConsentStart();
                detail.consentExpiry = sourceDetail.getConsentExpiry();
                detail.consentMode = sourceDetail.getConsentMode();
                detail.fetchType = sourceDetail.getFetchType();
                // The lists returned by these two getters are stored directly; this code makes no
                // copy of them.
                detail.consentTypes = sourceDetail.getConsentTypes();
                detail.fiTypes = sourceDetail.getFiTypes();

                // Each nested source object is dereferenced without a null check. A detail missing
                // its data consumer, customer, purpose, category, data range, data life or
                // frequency throws NullPointerException and stops the whole conversion.
                com.prilalia.custom.models.input.DataConsumer dataConsumerS = sourceDetail.getDataConsumer();
                DataConsumer dataConsumer = new DataConsumer();
                dataConsumer.id = dataConsumerS.getId();
                detail.dataConsumer = dataConsumer;

                com.prilalia.custom.models.input.Customer customerS = sourceDetail.getCustomer();
                Customer customer = new Customer();
                customer.id = customerS.getId();
                detail.customer = customer;

                com.prilalia.custom.models.input.Purpose purposeS = sourceDetail.getPurpose();
                Purpose purpose = new Purpose();
                purpose.code = purposeS.getCode();
                purpose.refUri = purposeS.getRefUri();
                purpose.text = purposeS.getText();

                // The category comes from the source purpose, not from the detail. It is attached
                // to the new purpose before that purpose is stored on the detail.
                com.prilalia.custom.models.input.Category categoryS = purposeS.getCategory();
                Category category = new Category();
                category.type = categoryS.getType();
                purpose.category = category;
                detail.purpose = purpose;

                com.prilalia.custom.models.input.FIDataRange fiDataRangeS = sourceDetail.getFIDataRange();
                FIDataRange fiDataRange = new FIDataRange();
                fiDataRange.from = fiDataRangeS.getFrom();
                fiDataRange.to = fiDataRangeS.getTo();
                detail.fiDataRange = fiDataRange;

                com.prilalia.custom.models.input.DataLife dataLifeS = sourceDetail.getDataLife();
                DataLife dataLife = new DataLife();
                dataLife.unit = dataLifeS.getUnit();
                dataLife.value = dataLifeS.getValue();
                detail.dataLife = dataLife;

                com.prilalia.custom.models.input.Frequency frequencyS = sourceDetail.getFrequency();
                Frequency frequency = new Frequency();
                frequency.unit = frequencyS.getUnit();
                frequency.value = frequencyS.getValue();
                detail.frequency = frequency;

                ArrayList dataFilters = new ArrayList();
                // Data filters are the only nested field checked for null. A missing source list
                // leaves dataFilters null, while an empty source list yields an empty ArrayList,
                // and writeToParcel keeps the two apart.
                if(sourceDetail.getDataFilter() != null) {
                    for(DataFilter sourceFilter: sourceDetail.getDataFilter()) {
                        com.lanlaria.lanlaria_sdk.models.input.DataFilter dataFilter = new com.lanlaria.lanlaria_sdk.models.input.DataFilter();
                        dataFilter.type = sourceFilter.getType();
                        dataFilter.operator = sourceFilter.getOperator();
                        dataFilter.value = sourceFilter.getValue();
                        dataFilters.add(dataFilter);
                    }
                    detail.dataFilters = dataFilters;
                } else detail.dataFilters = null;
                consentDetailList.add(detail);


            }
            this.consentDetails = consentDetailList;
        }
    }


    /**
     * Either the literal "FALSE" or the source status copied unchanged.
     */
    public String status;

    public ArrayList consentDetails;

    @Override
    public final String toString() {
        return "ConsentDetailsResponse{status='" + this.status + "', consentDetails=" + this.consentDetails + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.status);
        // Each ConsentDetail in the list writes its own fields in turn; a null list would be
        // written as a null marker.
        parcel.writeTypedList(this.consentDetails);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

}
