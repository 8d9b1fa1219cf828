package com.cyritra.app.feature_transaction.shared.ui

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.h0
import androidx.compose.runtime.n
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.s

/** Composables the transaction screens share. */
object TransactionUtils {
    private val shimmer = Brush(listOf(0xFF2E2942L, 0xFF3C3357L, 0xFF2E2942L))

    /** The gradient of loading placeholders. */
    fun shimmerBrush(composer: n): Brush = shimmer

    /**
     * A horizontal pager of [state]'s pages, each drawn by [pageContent]; the other parameters (padding, page size,
     * spacing, alignment, fling, scrolling, keys, nested scroll, snapping) shape how it scrolls.
     */
    fun Pager(
        state: h0, modifier: s, contentPadding: Any?, pageSize: Any?, beyondViewportPageCount: Int, pageSpacing: Float,
        verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean, key: Any?,
        pageNestedScrollConnection: Any?, snapPosition: Any?, pageContent: (Any?, Any?, Any?, Any?) -> Any?,
        composer: n, changed: Int, changed1: Int, defaults: Int
    ) = HorizontalPager(state, modifier, pageContent, composer, changed)
}
