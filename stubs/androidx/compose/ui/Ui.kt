// Stand-in for Compose UI's Modifier and Alignment (androidx.compose.ui), under the names the shrinking build
// left: s = Modifier, o.b = the empty Modifier, d = Alignment, b = its constants, a_2.e = materializeModifier.
// A modifier is the list of its elements; elements that draw (ui.draw) run in LayoutNode.draw.
package androidx.compose.ui

import androidx.compose.runtime.n

/** Modifier; [e] is `then`. */
interface s {
    val elements: List<s> get() = listOf(this)
    fun e(other: s): s = Chain(elements + other.elements)
}

/** A modifier of several elements. */
class Chain(override val elements: List<s>) : s {
    override fun toString() = elements.joinToString(", ")
}

/** A modifier element known by what it does, e.g. `padding(16.0)`. */
data class Mod(val name: String) : s {
    override fun toString() = name
}

/** Modifier (the companion): b is the empty modifier. */
object o {
    @JvmField val b: s = Chain(emptyList())
}

/** Alignment */
class d(val name: String) {
    override fun toString() = name
}

/** Alignment's constants: e Center, j Top, k CenterVertically, m Start, n CenterHorizontally. */
object b {
    @JvmField val e = d("Center")
    @JvmField val j = d("Top")
    @JvmField val k = d("CenterVertically")
    @JvmField val m = d("Start")
    @JvmField val n = d("CenterHorizontally")
}

/** materializeModifier */
object a_2 {
    @JvmStatic fun e(composer: n, modifier: s): s = modifier
}
