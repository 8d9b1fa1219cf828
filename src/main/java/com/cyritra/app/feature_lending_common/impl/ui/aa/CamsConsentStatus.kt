package com.cyritra.app.feature_lending_common.impl.ui.aa

/** How an account-aggregator consent run ended. */
enum class CamsConsentStatus {
    SUCCESS,
    FAILURE
}
