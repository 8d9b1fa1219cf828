/*
 * Calls the block with the delay value current when invoked, not when constructed.
 */
package com.cyritra.app.core_base.util

import kotlin.jvm.internal.Ref

class DelayedInvoker(
    private val block: suspend (Long) -> Unit,
    private val delayRef: Ref.LongRef
) {
    suspend operator fun invoke() {
        block(delayRef.element)
    }
}
