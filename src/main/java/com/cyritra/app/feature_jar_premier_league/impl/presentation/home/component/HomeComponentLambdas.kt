package com.cyritra.app.feature_jar_premier_league.impl.presentation.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapEvent

/** Merged composable lambdas. Case 8: the withdrawal map's top bar, a back button and the title. */
class HomeComponentLambdas(private val caseIndex: Int, private val onEvent: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as n
        Row(null, c) {
            Button({ onEvent(WithdrawalMapEvent.Back) }, null, true, c) { Image("ic_arrow_back", "Back", null, c, 0) }
            tc.b("Withdraw savings", null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1, null, null, c, 0, 0, 0)
        }
        return Unit
    }
}
