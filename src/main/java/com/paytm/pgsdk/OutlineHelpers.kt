package com.paytm.pgsdk

import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.ui.node.LayoutNode

/** Steps the compiled composables share. */
object OutlineHelpers {
    /** Remembers the node's composite key [hash] and sets it on the node with [setter]. */
    fun updateCompositeKeyHash(hash: Int, composer: n, value: Int, setter: (LayoutNode, Any?) -> Unit) {
        val c = composer as s
        c.h0(hash)
        c.apply(value, setter)
    }

    /** Ends the current group ([isNode] for a node), starts the group [key], and gives its first remembered value. */
    fun endGroupAndStartNext(key: Int, composer: n, isNode: Boolean): Any? {
        val c = composer as s
        c.r(isNode)
        c.X(key)
        return c.N()
    }
}
