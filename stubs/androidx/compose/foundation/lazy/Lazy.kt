// Stand-in for Compose foundation's lazy lists (androidx.compose.foundation.lazy): LazyListScope,
// LazyColumn, and two classes the shrinking build merged: i = the property reference `itemProvider::value`,
// j = the derived-state lambda that collects a lazy layout's items from its content. The stand-in is not
// lazy: it composes every item, each in its own group.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.n
import androidx.compose.runtime.w2
import androidx.compose.ui.s
import kotlin.jvm.internal.PropertyReference0Impl

interface LazyListScope {
    fun item(key: Any?, contentType: Any?, content: (Any?, Any?, Any?) -> Any?)
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (Any?, Any?, Any?, Any?) -> Any?)
}

/** The items a lazy layout's content adds, in order; each composes itself. */
class LazyItems : LazyListScope, LazyGridScope, LazyStaggeredGridScope {
    val items = ArrayList<(n) -> Unit>()

    override fun item(key: Any?, contentType: Any?, content: (Any?, Any?, Any?) -> Any?) {
        items += { c -> content(this, c, 0) }
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: (Any?, Any?, Any?, Any?) -> Any?) =
        repeat(count) { index -> items += { c -> itemContent(this, index, c, 0) } }

    override fun items(count: Int, key: ((Int) -> Any)?, span: Any?, contentType: ((Int) -> Any?)?, itemContent: (Any?, Any?, Any?, Any?) -> Any?) =
        items(count, key, { null }, itemContent)

    /** Composes every item, each in a group keyed by its index. */
    fun composeAll(composer: n) {
        val c = composer as androidx.compose.runtime.s
        items.forEachIndexed { index, item -> c.group(index) { item(c) } }
    }

    companion object {
        fun of(content: (Any?) -> Any?) = LazyItems().also { content(it) }
    }
}

/** LazyColumn(modifier, content) */
fun LazyColumn(modifier: s?, content: (Any?) -> Any?, composer: n, changed: Int) {
    val c = composer as androidx.compose.runtime.s
    c.node("LazyColumn", modifier = modifier) { LazyItems.of(content).composeAll(c) }
}

/** `itemProvider::value`, bound to a State. */
class i(case: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? = (boundReceiver as w2).value
}

/** Collects the items of the content held by [content] (case 3: a staggered grid's). */
class j(private val case: Int, private val content: w2) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = LazyItems.of(content.value as (Any?) -> Any?)
}
