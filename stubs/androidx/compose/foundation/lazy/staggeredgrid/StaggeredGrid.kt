// Stand-in for Compose foundation's lazy staggered grid (androidx.compose.foundation.lazy.staggeredgrid), under
// the names the shrinking build left: z = LazyStaggeredGridState, t = LazyStaggeredGridSlots, n = its measure
// policy (it puts each item in the lane that is shortest so far, counting items), s = its semantics state,
// a_2 = its beyond-bounds state, g = the restart block of the grid's layout function (which this build carries
// as com.paytm.pgsdk's LazyStaggeredGridLayout); LazyStaggeredGridScope and the item provider.
package androidx.compose.foundation.lazy.staggeredgrid

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.g2_2
import androidx.compose.foundation.layout.b2
import androidx.compose.foundation.lazy.LazyItems
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.n as Composer
import androidx.compose.ui.graphics.g0
import androidx.compose.ui.o
import androidx.compose.ui.s as Modifier
import com.paytm.pgsdk.LazyStaggeredGridLayout
import kotlinx.coroutines.CoroutineScope

interface LazyStaggeredGridScope {
    fun items(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: ((Int) -> Any?)?, itemContent: (Any?, Any?, Any?, Any?) -> Any?)
}

/** LazyStaggeredGridState: its modifiers (g remeasurement, h awaitLayout, r.k item animation) and helpers. */
class z {
    @JvmField val g: Modifier = o.b
    @JvmField val h: Modifier = o.b
    @JvmField val i = Any()
    @JvmField val k = Any()
    @JvmField val p = Any()
    @JvmField val r = ItemAnimator()

    class ItemAnimator {
        @JvmField val k: Modifier = o.b
    }
}

/** LazyStaggeredGridSlots: the lanes' count. */
class t(val lanes: Int)

/** The grid's measure policy: lane of each of `itemCount` items. */
class n(
    val state: z, val orientation: Orientation, val slots: t, val itemProvider: () -> Any?, val contentPadding: b2,
    val reverseLayout: Boolean, val mainAxisSpacing: Float, val coroutineScope: CoroutineScope, val graphicsContext: g0
) : (Any?, Any?) -> Any? {
    override fun invoke(itemCount: Any?, constraints: Any?): Any? {
        val heights = IntArray(slots.lanes)
        return IntArray(itemCount as Int) { heights.indices.minBy { lane -> heights[lane] }.also { heights[it]++ } }
    }

    override fun toString() = "StaggeredGrid($orientation, ${slots.lanes} lanes)"
}

class s(val state: z)

class a_2(val state: z)

/** The item provider: the items the content added. */
class LazyStaggeredGridItemProviderImpl(val state: z, private val content: LazyItems) : LazyLayoutItemProvider {
    override val itemCount get() = content.items.size
    override fun Item(index: Int, composer: Composer) = content.items[index](composer)
}

/** Restart block: composes the grid again with the same arguments. */
class g(
    private val state: z, private val orientation: Orientation, private val slots: t, private val modifier: Modifier,
    private val contentPadding: b2, private val isReversed: Boolean, private val gestureBehavior: g2_2,
    private val isScrollEnabled: Boolean, private val spacing: Float, private val crossSpacing: Float,
    private val content: (Any?) -> Any?, private val changed: Int, private val changed1: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        LazyStaggeredGridLayout(state, orientation, slots, modifier, contentPadding, isReversed, gestureBehavior,
            isScrollEnabled, spacing, crossSpacing, content, composer as Composer, changed or 1, changed1)
        return Unit
    }
}
