package com.cyritra.app.core_base.util

/** Type-erased adapter so differently-typed callbacks can be stored in one Map. */
class CallbackAdapter<State : Any, Event : Any, SideEffect: Any?>(
    private val function: (State, Event) -> TransitionTo<State, SideEffect>
) : (Any, Any) -> TransitionTo<State, SideEffect> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any, event: Any): TransitionTo<State, SideEffect> {
        return function.invoke(state as State, event as Event)
    }
}
