package com.cyritra.app.feature_buy_gold_v2.shared.ui.manual_to_ds

/**
 * The sheet's state updates, merged by the build into one function object; [caseIndex] picks the update.
 * Case 2: setup starts in the flow named [value].
 */
class ManualToDsStateUpdate(private val value: String, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (caseIndex) {
        2 -> (state as ManualToDsUiState).copy(isLoading = true, setupContext = value, isSubscribed = null)
        else -> error("case $caseIndex")
    }
}
