// Stand-in for Compose foundation's pager (androidx.compose.foundation.pager): m0.b = rememberPagerState,
// h0 = PagerState (j() = currentPage), PageSize, HorizontalPager (composes the current page, in a Pager node).
package androidx.compose.foundation.pager

import androidx.compose.runtime.c1
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.ui.s

class h0(initialPage: Int, private val pageCount: () -> Any?) {
    private val page = c1(initialPage)

    /** currentPage */
    fun j(): Int = page.value as Int

    val count: Int get() = pageCount() as Int

    suspend fun animateScrollToPage(target: Int) {
        page.value = target.coerceIn(0, count - 1)
    }
}

object m0 {
    /** rememberPagerState(initialPage, pageCount) */
    @JvmStatic fun b(initialPage: Int, pageCount: () -> Any?, composer: n, changed: Int, default: Int): h0 {
        val c = composer as androidx.compose.runtime.s
        var held = c.N()
        if (held === m.a) {
            held = h0(initialPage, pageCount)
            c.h0(held)
        }
        return held as h0
    }
}

interface PageSize {
    object Fill : PageSize
}

/** HorizontalPager(state, modifier, pageContent): the current page, keyed by its number. */
fun HorizontalPager(state: h0, modifier: s?, pageContent: (Any?, Any?, Any?, Any?) -> Any?, composer: n, changed: Int) {
    val c = composer as androidx.compose.runtime.s
    val page = state.j()
    c.node("Pager", "page ${page + 1} of ${state.count}", modifier) {
        c.group(page) { pageContent(state, page, c, 0) }
    }
}
