package com.lanlaria.lanlaria_sdk.models.output

import android.os.Parcel
import android.os.Parcelable
import com.lanlaria.lanlaria_sdk.models.input.DataFilter
import com.prilalia.custom.models.input.Category as SdkCategory
import com.prilalia.custom.models.input.Customer
import com.prilalia.custom.models.input.DataConsumer
import com.prilalia.custom.models.input.DataFilter as SdkDataFilter
import com.prilalia.custom.models.input.DataLife
import com.prilalia.custom.models.input.FIDataRange
import com.prilalia.custom.models.input.Frequency
import com.prilalia.custom.models.input.Purpose as SdkPurpose
import com.prilalia.custom.models.output.ConsentDetail as SdkConsentDetail
import com.prilalia.custom.models.output.ConsentDetailsResponse as SdkConsentDetailsResponse
import com.prilalia.custom.models.output.Fip as SdkFip
import com.prilalia.custom.models.output.FipList as SdkFipList
import com.prilalia.custom.models.output.Identifier as SdkIdentifier
import com.prilalia.custom.models.output.LoginOtpResponse as SdkLoginOtpResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The host's models are built from the server's and come back whole from a Parcel. */
@RunWith(RobolectricTestRunner::class)
class ModelParcelTest {
    private fun <T> roundTrip(model: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test fun banksAndLoginComeBackWhole() {
        val banks = FipList(SdkFipList(true, listOf(SdkFip("B1-FIP", "First Bank", "B1", "logo", "small", true, false,
            "ACTIVE", 6, listOf("DEPOSIT"), listOf(SdkIdentifier("9876543210", "MOBILE"))))))
        assertEquals(banks.toString(), roundTrip(banks, FipList.CREATOR).toString())
        assertEquals("FipLists{status='false', fips=[]}", FipList(null).toString())

        val login = roundTrip(SdkLoginOtpResponse(true, "session-1", "ref-1"), LoginOtpResponse.CREATOR)
        assertEquals(listOf(true, "session-1", "ref-1"), listOf(login.loggedIn, login.sessionId, login.otpReference))
    }

    @Test fun consentComesBackWhole() {
        val detail = SdkConsentDetail("2025-01-01", "2025-07-01", "VIEW", "PERIODIC", listOf("SUMMARY"), listOf("DEPOSIT"),
            DataConsumer("fiu-1"), Customer("u@aa"), SdkPurpose("101", "uri", "Loan", SdkCategory("Finance")),
            FIDataRange("2024-07-01", "2025-01-01"), DataLife("MONTH", 6), Frequency("DAY", 2),
            listOf(SdkDataFilter("TRANSACTIONAMOUNT", ">=", "1000")))
        val back = roundTrip(ConsentDetailsResponse(SdkConsentDetailsResponse("SUCCESS", listOf(detail))), ConsentDetailsResponse.CREATOR)
        val d = back.consentDetails.single() as ConsentDetail
        assertEquals(listOf("SUCCESS", "2025-01-01", "2025-07-01", "VIEW", "PERIODIC", listOf("SUMMARY"), listOf("DEPOSIT"),
            "fiu-1", "u@aa", "Purpose{code='101', refUri='uri', text='Loan', category=Category{type='Finance'}}",
            "2024-07-01", "2025-01-01", "MONTH", 6, "DAY", 2, "TRANSACTIONAMOUNT", ">=", "1000"),
            listOf(back.status, d.consentStart, d.consentExpiry, d.consentMode, d.fetchType, d.consentTypes, d.fiTypes,
                d.dataConsumer.id, d.customer.id, d.purpose.toString(), d.fiDataRange.from, d.fiDataRange.to,
                d.dataLife.unit, d.dataLife.value, d.frequency.unit, d.frequency.value,
                (d.dataFilters[0] as DataFilter).type, (d.dataFilters[0] as DataFilter).operator, (d.dataFilters[0] as DataFilter).value))
        assertEquals("FALSE", ConsentDetailsResponse(SdkConsentDetailsResponse("SUCCESS", emptyList())).status)
    }
}
