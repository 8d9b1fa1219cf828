package com.cyritra.app.core_base.util

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Helper class to collect the state definitions and transition listeners of a graph
 */
class GraphBuilder<State : Any, Event : Any, SideEffect : Any?> {

    var initialState: State? = null

    /** Stores the state > events > callbacks table **/
    val stateDefinitions: LinkedHashMap<Matcher<State>, StateDefinition> =
        LinkedHashMap(emptyMap())

    val onTransitionListeners: ArrayList<(Transition<State, Event, SideEffect>) -> Unit> =
        ArrayList(emptyList())

    /**
     * Builds a [TransitionBuilder] for a given [State] matcher and stores its table
     */
    fun addState(
        stateMatcher: Matcher<State>,
        init: TransitionBuilder<State, Event, SideEffect>.() -> Unit
    ) {
        val transitionBuilder = TransitionBuilder<State, Event, SideEffect>()
        transitionBuilder.init()
        stateDefinitions[stateMatcher] = transitionBuilder.table
    }

    /** The collected graph; [initialState] must be set. */
    fun build(): TransitionGraph<State, Event, SideEffect> =
        TransitionGraph(checkNotNull(initialState), stateDefinitions, onTransitionListeners)
}
