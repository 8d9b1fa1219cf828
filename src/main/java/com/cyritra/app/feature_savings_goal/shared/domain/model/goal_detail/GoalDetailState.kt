package com.cyritra.app.feature_savings_goal.shared.domain.model.goal_detail

/** The savings goal detail screen's state: whether the goal can be edited, and its help link, if any. */
data class GoalDetailState(val canEdit: Boolean = false, val helpDeeplink: String? = null)

/** What the goal detail screen reports. */
sealed interface GoalDetailEvent {
    data object Back : GoalDetailEvent
    data object Edit : GoalDetailEvent
    data class Help(val deeplink: String) : GoalDetailEvent
}
