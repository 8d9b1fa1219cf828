package com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map

/** The withdrawal map: where the withdrawable gold sits (one row a source), while loading none. */
data class WithdrawalMapState(val isLoading: Boolean = true, val rows: List<WithdrawalMapRow> = emptyList())

/** A source of withdrawable savings and its amount (formatted). */
data class WithdrawalMapRow(val label: String, val amount: String)

/** What the withdrawal map screen reports. */
sealed interface WithdrawalMapEvent {
    data object Back : WithdrawalMapEvent
    data object Withdraw : WithdrawalMapEvent
}
