package com.cyritra.app.base.data.livedata

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A read-only view [a] of a mutable state, for code that only reads its current value. */
class StateReader<T>(@JvmField val a: StateFlow<T>) {
    companion object {
        @JvmStatic
        fun <T> S(state: MutableStateFlow<T>): StateReader<T> = StateReader(state.asStateFlow())
    }
}
