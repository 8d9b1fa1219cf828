package com.cyritra.app.feature_gold_common.shared.data.model.payment_option

/** The UPI app a gold purchase is paid in, and the section it was picked from. */
data class BuyGoldUpiApp(
    val upiAppName: String,
    val sectionHeaderType: BuyGoldPaymentSectionHeaderType,
)
