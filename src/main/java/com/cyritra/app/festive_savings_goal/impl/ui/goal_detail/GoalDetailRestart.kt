package com.cyritra.app.festive_savings_goal.impl.ui.goal_detail

import androidx.compose.runtime.n
import androidx.compose.ui.s
import com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail.GoalDetailState
import com.paytm.pgsdk.GoalDetailTopBar

/** Restart blocks. Case 1: the goal detail top bar. */
class GoalDetailRestart(
    private val modifier: s, private val state: GoalDetailState, private val onEvent: (Any?) -> Any?,
    private val changed: Int, private val caseIndex: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        GoalDetailTopBar(modifier, state, onEvent, composer as n, changed or 1)
        return Unit
    }
}
