package com.cyritra.app.core_base.util

/**
 * Used when the current state and event does not correspond with an existing transition.
 */
data class InvalidTransition<State : Any, Event : Any, SideEffect : Any?>(
    val fromState: State,
    val event: Event,
) : Transition<State, Event, SideEffect>() {
    override fun toString(): String = "Invalid(fromState=$fromState, event=$event)"
}
