// Stand-in for Compose runtime's composable lambdas (androidx.compose.runtime.internal): a_2 =
// ComposableLambdaImpl (a composable block called with its arguments, a composer and change flags),
// b.d = rememberComposableLambda (remembered, its block updated on every composition).
package androidx.compose.runtime.internal

import androidx.compose.runtime.m
import androidx.compose.runtime.n

@Suppress("UNCHECKED_CAST")
class a_2(val key: Int, var block: Any, val tracked: Boolean) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?) -> Any?)(composer, changed)
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?) -> Any?)(p1, composer, changed)
    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?)(p1, p2, composer, changed)
}

object b {
    @JvmStatic fun d(key: Int, composer: n, block: Any): a_2 {
        val c = composer as androidx.compose.runtime.s
        var held = c.N()
        if (held === m.a) {
            held = a_2(key, block, true)
            c.h0(held)
        }
        return (held as a_2).also { it.block = block }
    }
}
