/*
 * Holds the finished state machine built by GraphBuilder.build: its starting state, the transition
 * table for each state, and the listeners to notify on transitions.
 */
package com.cyritra.app.core_base.util

/**
 * Represents a graph containing all State and transitions
 */
data class TransitionGraph<State : Any, Event : Any, SideEffect : Any?>(
    val initialState: State,
    val stateDefinitions: MutableMap<Matcher<State>, StateDefinition>,
    val onTransitionListeners: MutableList<(Transition<State, Event, SideEffect>) -> Unit>,
) {
    override fun toString(): String =
        "Graph(initialState=$initialState, stateDefinitions=$stateDefinitions, onTransitionListeners=$onTransitionListeners)"
}
