package com.cyritra.app.core_base.util

/**
 * Runs a [TransitionGraph] from its initial state. An event is looked up in the first state definition whose
 * matcher matches the current state, then in that definition's event matchers, in the order they were added; the
 * first match's callback gives the next state and side effect. Every transition listener hears each result.
 */
class StateMachine<State : Any, Event : Any, SideEffect : Any?>(
    private val graph: TransitionGraph<State, Event, SideEffect>
) {
    var state: State = graph.initialState
        private set

    fun transition(event: Event): Transition<State, Event, SideEffect> {
        val fromState = state
        val definition = graph.stateDefinitions.entries.firstOrNull { it.key.matches(fromState) }?.value
        // TransitionBuilder.on fills transitions: event matcher -> CallbackAdapter.
        @Suppress("UNCHECKED_CAST")
        val transitions = definition?.transitions as Map<Matcher<*>, CallbackAdapter<State, Event, SideEffect>>?
        val callback = transitions?.entries?.firstOrNull { it.key.matches(event) }?.value
        val transition: Transition<State, Event, SideEffect> = if (callback == null) {
            InvalidTransition(fromState, event)
        } else {
            val (toState, sideEffect) = callback(fromState, event)
            state = toState
            ValidTransition(fromState, event, toState, sideEffect)
        }
        graph.onTransitionListeners.forEach { it(transition) }
        return transition
    }
}
