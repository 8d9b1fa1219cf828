package com.cyritra.app.feature_buy_gold_v2.shared.domain.model.manualToDsPostOrderSuccess

/** After a manual gold purchase: in which flow the offer to save daily instead is made. */
data class ManualToDsPostOrderData(val bottomSheetContext: ManualToDsBottomSheetContext?)

/** Whether the user has Daily Savings to update, or none yet to set up. */
enum class ManualToDsBottomSheetContext {
    MANUAL_TO_UPDATE,
    MANUAL_TO_SETUP,
}
