package com.cyritra.app.core_base.util

/**
 * Represents a valid transition ie: It follows a declaration of [GraphBuilder.addState]
 */
data class ValidTransition<State : Any, Event : Any, SideEffect : Any?>(
    val fromState: State,
    val event: Event,
    val toState: State,
    val sideEffect: SideEffect?,
) : Transition<State, Event, SideEffect>() {
    override fun toString(): String =
        "Valid(fromState=$fromState, event=$event, toState=$toState, sideEffect=$sideEffect)"
}
