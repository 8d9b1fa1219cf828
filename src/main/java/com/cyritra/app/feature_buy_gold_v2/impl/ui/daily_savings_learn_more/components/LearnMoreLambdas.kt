package com.cyritra.app.feature_buy_gold_v2.impl.ui.daily_savings_learn_more.components

import androidx.compose.runtime.c1
import androidx.compose.runtime.w2
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopayOption
import com.cyritra.app.feature_homepage.impl.ui.homepage.custom_cards.autopay_saving.AutopaySavingData

/**
 * Merged lambdas. Case 4, the autopay saving card's option selection: selects the option and the header at its
 * position, then reports it to [onClick] as ("option", option).
 */
class LearnMoreLambdas(
    private val onClick: (Any?, Any?) -> Any?, private val data: AutopaySavingData, private val selectedOption: w2,
    private val selectedHeader: w2, private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(option: Any?): Any? {
        (selectedOption as c1).value = option
        (selectedHeader as c1).value = data.headers?.getOrNull(data.options.orEmpty().indexOf(option as AutopayOption))
        return onClick("option", option)
    }
}
