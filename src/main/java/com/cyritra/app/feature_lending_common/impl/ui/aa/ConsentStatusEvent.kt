package com.cyritra.app.feature_lending_common.impl.ui.aa

import com.dalviza.widget.ConsentResult

/** Posted on EventBus when a consent run ends: its [status], and the page's result on success. */
data class ConsentStatusEvent(
    val status: CamsConsentStatus,
    val consentResult: ConsentResult? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null
) {
    /**
     * The defaults form Java callers use: [mask] marks the arguments left at their defaults, which
     * are all null, as the callers pass them.
     */
    constructor(
        status: CamsConsentStatus,
        consentResult: ConsentResult?,
        errorCode: String?,
        errorMessage: String?,
        @Suppress("UNUSED_PARAMETER") mask: Int
    ) : this(status, consentResult, errorCode, errorMessage)
}
