package com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds

/** What the user does on the manual-to-Daily-Savings sheet. */
sealed interface ManualToDsEvent

data object LearnMoreClicked : ManualToDsEvent

data object DismissClicked : ManualToDsEvent

data object SetupClicked : ManualToDsEvent

/** The daily amount typed in; null when the field holds no number. */
data class AmountChanged(val amount: Int?) : ManualToDsEvent
