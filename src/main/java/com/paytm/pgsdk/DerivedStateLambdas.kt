package com.paytm.pgsdk

import androidx.compose.foundation.lazy.LazyItems
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderImpl
import androidx.compose.foundation.lazy.staggeredgrid.z
import androidx.compose.runtime.w2

/** Calculations of derived states. Case 5: a staggered grid's item provider from its current items. */
class DerivedStateLambdas(private val caseIndex: Int, private val intervalContent: w2, private val state: z) : () -> Any? {
    override fun invoke(): Any? = LazyStaggeredGridItemProviderImpl(state, intervalContent.value as LazyItems)
}
