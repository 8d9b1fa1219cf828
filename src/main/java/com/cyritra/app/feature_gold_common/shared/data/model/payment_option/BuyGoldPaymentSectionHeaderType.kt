package com.cyritra.app.feature_gold_common.shared.data.model.payment_option

/** The section of the payment options a UPI app was picked from. */
enum class BuyGoldPaymentSectionHeaderType {
    /** The app offered on the pay button. */
    RECOMMENDED,

    /** The list of the UPI apps on the device. */
    UPI_APPS,
}
