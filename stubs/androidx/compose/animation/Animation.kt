// Stand-in for helpers the shrinking build merged into Compose animation's package (androidx.compose.animation):
// x1.G = ColumnScope.weight, x1.k = rememberCoroutineScope's scope (remembered), x1.d / x1.e =
// LazyListScope.item / items with their defaults.
package androidx.compose.animation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.b0
import androidx.compose.runtime.n
import androidx.compose.ui.Mod
import androidx.compose.ui.s
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object x1 {
    /** weight(weight) */
    @JvmStatic fun G(modifier: s, weight: Float): s = modifier.e(Mod("weight($weight)"))

    /** The remembered scope of rememberCoroutineScope: the composition's effect context plus [context]. */
    @JvmStatic fun k(context: CoroutineContext, composer: n): b0 {
        val c = composer as androidx.compose.runtime.s
        val parent = c.effectScope.coroutineContext
        val scope = b0(CoroutineScope(parent + SupervisorJob(parent[kotlinx.coroutines.Job]) + context))
        c.h0(scope)
        return scope
    }

    /** item(key, content) */
    @JvmStatic fun d(scope: LazyListScope, key: Any?, content: (Any?, Any?, Any?) -> Any?, mask: Int) =
        scope.item(key, null, content)

    /** items(count, key, itemContent) */
    @JvmStatic fun e(scope: LazyListScope, count: Int, key: ((Int) -> Any)?, itemContent: (Any?, Any?, Any?, Any?) -> Any?, mask: Int) =
        scope.items(count, key, { null }, itemContent)
}
