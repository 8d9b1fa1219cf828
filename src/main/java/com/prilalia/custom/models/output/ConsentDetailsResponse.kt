package com.prilalia.custom.models.output

import com.prilalia.custom.models.input.Customer
import com.prilalia.custom.models.input.DataConsumer
import com.prilalia.custom.models.input.DataFilter
import com.prilalia.custom.models.input.DataLife
import com.prilalia.custom.models.input.FIDataRange
import com.prilalia.custom.models.input.Frequency
import com.prilalia.custom.models.input.Purpose

class ConsentDetailsResponse(val status: String? = null, val consentDetails: List<ConsentDetail>? = null)

/** One consent: what data (fiTypes, FIDataRange, DataFilter) the consumer may fetch, how and how long. */
class ConsentDetail(
    val consentStart: String? = null,
    val consentExpiry: String? = null,
    val consentMode: String? = null,
    val fetchType: String? = null,
    val consentTypes: List<String>? = null,
    val fiTypes: List<String>? = null,
    val DataConsumer: DataConsumer? = null,
    val Customer: Customer? = null,
    val Purpose: Purpose? = null,
    val FIDataRange: FIDataRange? = null,
    val DataLife: DataLife? = null,
    val Frequency: Frequency? = null,
    val DataFilter: List<DataFilter>? = null
)
