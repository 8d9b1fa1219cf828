package com.cyritra.app.feature_sell_gold.impl.ui.partial_withdrawal.withdrawal_map.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import com.cyritra.app.core_compose_ui.component.ButtonComponents
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapEvent
import com.cyritra.app.feature_sell_gold.shared.ui.partial_withdrawal.withdrawal_map.WithdrawalMapState

/**
 * The withdrawal map's content: while loading a loading text; then a row per source with its amount and the
 * Withdraw button, or, with no sources, a note that there is nothing to withdraw (and no button).
 */
class WithdrawalMapContent(private val state: WithdrawalMapState, private val onEvent: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as n
        Column(null, c) {
            when {
                state.isLoading -> text("Loading…", c)
                state.rows.isEmpty() -> text("Nothing to withdraw yet", c)
                else -> {
                    state.rows.forEach { row -> Row(null, c) { text(row.label, c); text(row.amount, c) } }
                    ButtonComponents.ActionButton(
                        androidx.compose.ui.o.b, "Withdraw", { onEvent(WithdrawalMapEvent.Withdraw) }, null, false, 0L,
                        true, null, 1, 0L, 0xFF6637E4L, 0f, 0f, null, 0xFFFFFFFFL, 0L, 0L, 0f, null, null, null, 0f, c, 0, 0, 0, 0
                    )
                }
            }
        }
        return Unit
    }

    private fun text(value: String, c: n) =
        tc.b(value, null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 0, 1, null, null, c, 0, 0, 0)
}
