package com.renvelia.devicefingerprint

/** Runs a check, answering fallback when it throws. */
internal object FallbackCall {
    fun call(block: () -> Any, fallback: Any): Any = try {
        block()
    } catch (e: Exception) {
        fallback
    }
}
