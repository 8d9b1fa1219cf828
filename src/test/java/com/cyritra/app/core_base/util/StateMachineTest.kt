package com.cyritra.app.core_base.util

import com.cyritra.app.core_base.util.TransitionBuilder.Companion.transitionTo
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test

class StateMachineTest {
    private sealed class Door {
        object Closed : Door()
        object Open : Door()
        object Locked : Door()
    }

    private sealed class Act {
        data class Push(val force: Int) : Act()
        object Lock : Act()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> matcher(type: KClass<out T>) = Matcher(type as KClass<T>)

    private val heard = mutableListOf<Transition<Door, Act, String>>()

    private fun machine() = StateMachine(GraphBuilder<Door, Act, String>().apply {
        initialState = Door.Closed
        addState(matcher(Door.Closed::class)) {
            // A predicate narrows the event matcher: a soft push matches nothing.
            on(matcher<Act>(Act.Push::class).apply { predicates.add { (it as Act.Push).force > 1 } }) { state, _ ->
                state.transitionTo(Door.Open, "creak")
            }
            on(matcher(Act.Lock::class)) { state, _ -> state.transitionTo(Door.Locked, null) }
        }
        onTransitionListeners.add { heard.add(it) }
    }.build())

    @Test
    fun validEventMovesToTheCallbacksStateAndTellsListeners() {
        val machine = machine()
        val result = machine.transition(Act.Push(5))
        assertEquals(ValidTransition<Door, Act, String>(Door.Closed, Act.Push(5), Door.Open, "creak"), result)
        assertEquals(Door.Open, machine.state)
        assertEquals(listOf(result), heard)
    }

    @Test
    fun unmatchedEventsAndUndefinedStatesGiveInvalidTransitions() {
        val machine = machine()
        assertEquals(InvalidTransition<Door, Act, String>(Door.Closed, Act.Push(1)), machine.transition(Act.Push(1)))
        assertEquals(Door.Closed, machine.state)
        machine.transition(Act.Lock)
        // Locked has no state definition.
        assertEquals(InvalidTransition<Door, Act, String>(Door.Locked, Act.Lock), machine.transition(Act.Lock))
        assertEquals(Door.Locked, machine.state)
        assertEquals(3, heard.size)
    }
}
