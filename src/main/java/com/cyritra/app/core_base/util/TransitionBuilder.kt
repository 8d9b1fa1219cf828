/*
 * Collects one state's event transitions into a StateDefinition table, which GraphBuilder stores
 * under that state's matcher.
 */
package com.cyritra.app.core_base.util

class TransitionBuilder<State : Any, Event : Any, SideEffect : Any?> {
    val table: StateDefinition = StateDefinition()

    fun on(eventMatcher: Matcher<Event>, createTransitionTo: (State, Event) -> TransitionTo<State, SideEffect>) {
        table.transitions[eventMatcher] = CallbackAdapter(createTransitionTo)
    }

    companion object {
        /**
         * Lets callbacks write state.transitionTo(next, effect); the receiver itself is not used.
         */
        fun <State : Any, SideEffect : Any?> State.transitionTo(
            state: State,
            sideEffect: SideEffect?
        ) =
            TransitionTo(state, sideEffect)
    }
}
