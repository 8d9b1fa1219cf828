// Stand-in for Compose UI's draw modifiers (androidx.compose.ui.draw): g.g = drawBehind; drawWithContent.
// Their blocks run when the host draws the node (LayoutNode.draw).
package androidx.compose.ui.draw

import androidx.compose.ui.s

/** A draw block; [withContent] when the block draws the content itself (drawContent). */
class DrawElement(val block: (Any?) -> Any?, val withContent: Boolean) : s {
    override fun toString() = if (withContent) "drawWithContent" else "drawBehind"
}

object g {
    /** drawBehind */
    @JvmStatic fun g(modifier: s, block: (Any?) -> Any?): s = modifier.e(DrawElement(block, false))
}

/** drawWithContent */
fun s.drawWithContent(block: (Any?) -> Any?): s = e(DrawElement(block, true))

/** clip(shape) */
fun s.clip(shape: Any): s = e(androidx.compose.ui.Mod("clip($shape)"))
