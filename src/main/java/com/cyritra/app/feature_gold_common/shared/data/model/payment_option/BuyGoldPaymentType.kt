package com.cyritra.app.feature_gold_common.shared.data.model.payment_option

/** How a gold purchase is paid. */
enum class BuyGoldPaymentType {
    /** The payment gateway hands the payment to a UPI app by an intent. */
    JUSPAY_UPI_INTENT,
}
