package com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds

/**
 * The sheet's state: the daily amount, and once setup is tapped the flow it runs in ([setupContext], a
 * ManualToDsBottomSheetContext name), whether it is running and whether the subscription was saved.
 */
data class ManualToDsUiState(
    val amount: Int? = null,
    val isLoading: Boolean = false,
    val setupContext: String? = null,
    val isSubscribed: Boolean? = null,
)
