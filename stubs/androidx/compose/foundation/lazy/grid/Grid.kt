// Stand-in for Compose foundation's lazy grids (androidx.compose.foundation.lazy.grid): a_2 = GridCells.Fixed,
// LazyGridScope, LazyVerticalGrid (every item composed, in a Grid node).
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.lazy.LazyItems
import androidx.compose.runtime.n
import androidx.compose.ui.s

/** GridCells.Fixed(count) */
class a_2(val count: Int)

interface LazyGridScope {
    fun items(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: ((Int) -> Any?)?, itemContent: (Any?, Any?, Any?, Any?) -> Any?)
}

fun LazyVerticalGrid(columns: a_2, modifier: s?, content: (Any?) -> Any?, composer: n, changed: Int) {
    val c = composer as androidx.compose.runtime.s
    c.node("Grid", "${columns.count} columns", modifier) { LazyItems.of(content).composeAll(c) }
}
