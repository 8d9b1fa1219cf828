package com.cyritra.app.feature_one_time_payments.shared.domain.model

/** A UPI app on the device that a payment can be made in. */
data class UpiApp(val appName: String)
