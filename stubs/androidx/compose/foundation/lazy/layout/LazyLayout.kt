// Stand-in for Compose foundation's LazyLayout (androidx.compose.foundation.lazy.layout): v.a = LazyLayout
// (composes every item its provider has, in a node named by its measure policy), v.n / v.m = its
// semantics and beyond-bounds modifiers; LazyLayoutItemProvider.
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.n
import androidx.compose.ui.Mod
import androidx.compose.ui.s
import androidx.compose.ui.unit.LayoutDirection

interface LazyLayoutItemProvider {
    val itemCount: Int
    fun Item(index: Int, composer: n)
}

object v {
    /** LazyLayout(itemProvider, modifier, prefetchState, measurePolicy) */
    @JvmStatic fun a(itemProvider: () -> Any?, modifier: s, prefetchState: Any?, measurePolicy: (Any?, Any?) -> Any?,
                     composer: n, changed: Int) {
        val c = composer as androidx.compose.runtime.s
        val provider = itemProvider() as LazyLayoutItemProvider
        c.node(measurePolicy.toString(), modifier = modifier) {
            repeat(provider.itemCount) { index -> c.group(index) { provider.Item(index, c) } }
        }
    }

    /** lazyLayoutSemantics */
    @JvmStatic fun n(modifier: s, itemProvider: () -> Any?, state: Any?, orientation: Orientation,
                     userScrollEnabled: Boolean, reverseScrolling: Boolean): s =
        modifier.e(Mod("lazyLayoutSemantics($orientation)"))

    /** lazyLayoutBeyondBoundsModifier */
    @JvmStatic fun m(modifier: s, state: Any?, beyondBoundsInfo: Any?, reverseLayout: Boolean,
                     layoutDirection: LayoutDirection, orientation: Orientation, enabled: Boolean,
                     composer: n, changed: Int): s = modifier
}
