package com.cyritra.app.festive_savings_goal.impl.ui.goal_detail.component

import androidx.compose.foundation.Image
import androidx.compose.material3.Button
import androidx.compose.material3.tc
import androidx.compose.runtime.n
import com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail.GoalDetailEvent
import com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail.GoalDetailState

/** Fixed parts of the goal detail screen. */
object GoalDetailComponents {
    /** The top bar's title. */
    val title: (Any?, Any?) -> Any? = { composer, _ ->
        tc.b("Goal details", null, 0xFFFFFFFFL, 0L, null, null, null, 0L, null, null, 0L, 0, true, 1, 1, null, null,
            composer as n, 0, 0, 0)
    }
}

/** The top bar's back button. */
class GoalDetailNavigation(private val onEvent: (Any?) -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as n
        Button({ onEvent(GoalDetailEvent.Back) }, null, true, c) { Image("ic_arrow_back", "Back", null, c, 0) }
        return Unit
    }
}

/** The top bar's actions: Edit when the goal can be edited, Help when it has a help link. */
class GoalDetailActions(private val state: GoalDetailState, private val onEvent: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(rowScope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as n
        if (state.canEdit) {
            Button({ onEvent(GoalDetailEvent.Edit) }, null, true, c) { Image("ic_edit", "Edit", null, c, 0) }
        }
        val help = state.helpDeeplink
        if (help != null) {
            Button({ onEvent(GoalDetailEvent.Help(help)) }, null, true, c) { Image("ic_help", "Help", null, c, 0) }
        }
        return Unit
    }
}
