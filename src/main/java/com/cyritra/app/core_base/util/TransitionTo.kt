package com.cyritra.app.core_base.util

/**
 * Return type for transition callbacks. Holds the new state reference
 * and an optional side effect event.
 */
public data class TransitionTo<State : Any, SideEffect : Any?>(
    val toState: State,
    val sideEffect: SideEffect?
)
