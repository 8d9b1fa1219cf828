package com.cyritra.app.core_base.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Wrapper class for coroutine suspend function
 * @property block Suspend function execution of which needs to be run
 */
class TaskRunner(private val block: suspend () -> Unit) {

    /**
     * Runs the suspend function and cancels the scope afterwards
     * @param scope Coroutine scope in which the suspend function needs to be run, on the completion of execution the scope is cancelled too
     */
    suspend fun run(scope: CoroutineScope) {
        block()
        scope.cancel("Task Completed")
    }
}
