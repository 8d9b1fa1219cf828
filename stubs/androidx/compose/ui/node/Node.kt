// Stand-in for Compose UI's nodes (androidx.compose.ui.node): LayoutNode records what a composable shows
// (its kind, text, click callback, modifier, measure policy) for the host to print, click or draw;
// j = ComposeUiNode's constructor and setters; g0 = the draw scope a node's draw blocks get.
package androidx.compose.ui.node

import androidx.compose.runtime.Group
import androidx.compose.ui.draw.DrawElement
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.o
import androidx.compose.ui.s

/** What a composable shows: a Box, Row, Column, Text, Button, Image, Canvas, Grid, Pager, Scaffold ... */
class LayoutNode {
    var kind = "Layout"
    var text: String? = null
    var description: String? = null
    var onClick: (() -> Any?)? = null
    var onDraw: ((Any?) -> Any?)? = null
    var modifier: s = o.b
    lateinit var group: Group

    /** The nodes directly inside this one. */
    fun children(): List<LayoutNode> = ArrayList<LayoutNode>().also { out -> group.children.forEach { under(it, out) } }

    /** Its description or text, or the labels of the nodes inside it. */
    fun label(): String = description ?: text ?: children().joinToString(" ") { it.label() }.trim()

    /** Draws the node's draw modifiers and its own drawing on [canvas], sized [width] x [height]. */
    fun draw(canvas: android.graphics.Canvas, width: Float, height: Float) {
        val blocks = modifier.elements.filterIsInstance<DrawElement>()
        fun step(i: Int) {
            if (i == blocks.size) {
                onDraw?.invoke(g0(CanvasDrawScope(canvas, width, height)) {})
                return
            }
            val scope = g0(CanvasDrawScope(canvas, width, height)) { step(i + 1) }
            blocks[i].block(scope)
            if (!blocks[i].withContent) step(i + 1)
        }
        step(0)
    }

    override fun toString() = kind + (text?.let { " \"$it\"" } ?: "") + (onDraw?.let { " $it" } ?: "")

    private fun under(group: Group, out: MutableList<LayoutNode>) {
        val node = group.node
        if (node != null) out += node else group.children.forEach { under(it, out) }
    }
}

/** ComposeUiNode: b the node factory; d, f, g, j set the modifier, the locals, the measure policy, the key hash. */
object j {
    @JvmField val b: () -> LayoutNode = { LayoutNode() }
    @JvmField val d: (LayoutNode, Any?) -> Unit = { node, value -> node.modifier = value as s }
    @JvmField val f: (LayoutNode, Any?) -> Unit = { _, _ -> }
    @JvmField val g: (LayoutNode, Any?) -> Unit = { node, value -> node.kind = value.toString() }
    @JvmField val j: (LayoutNode, Any?) -> Unit = { _, _ -> }
}

/** The draw scope of a node: [a] the canvas scope, e() its size, a() draws the content under this block. */
class g0(@JvmField val a: CanvasDrawScope, private val content: () -> Unit) {
    fun e(): Long = a.b.O()
    fun a() = content()
}
