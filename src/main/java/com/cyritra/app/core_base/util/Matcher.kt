package com.cyritra.app.core_base.util

import kotlin.reflect.KClass

/**
 * Represents a condition that a state or event has to match.
 */
class Matcher<T : Any>(val type: KClass<T>) {

    val predicates: ArrayList<(Any) -> Boolean> = arrayListOf(type::isInstance)

    fun matches(value: Any): Boolean {
        return predicates.all { predicate ->
            predicate.invoke(value)
        }
    }

}
