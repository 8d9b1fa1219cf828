// Stand-in for Compose foundation's modifiers and Canvas (androidx.compose.foundation): p.b = Canvas,
// p.f / p.g = background (brush / colour), p.t = scrollable; Image shows what it is given (a URL or a
// resource name).
package androidx.compose.foundation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.g2_2
import androidx.compose.runtime.n
import androidx.compose.ui.Mod
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.s

object p {
    /** Canvas(modifier, onDraw) */
    @JvmStatic fun b(changed: Int, composer: n, modifier: s, onDraw: (Any?) -> Any?) {
        (composer as androidx.compose.runtime.s).node("Canvas", modifier = modifier).onDraw = onDraw
    }

    /** background(brush, shape, alpha) */
    @JvmStatic fun f(modifier: s, brush: Brush, shape: Any?, alpha: Float, mask: Int): s =
        modifier.e(Mod("background(brush of ${brush.colors.size})"))

    /** background(color, shape) */
    @JvmStatic fun g(modifier: s, color: Long, shape: Any?): s =
        modifier.e(Mod("background(#%08X)".format(color)))

    /** scrollable */
    @JvmStatic fun t(modifier: s, state: Any?, orientation: Orientation, enabled: Boolean, reverseDirection: Boolean,
                     flingBehavior: g2_2?, interactionSource: Any?, overscroll: Any?, composer: n, changed: Int): s =
        modifier.e(Mod("scrollable($orientation, enabled=$enabled)"))
}

/** Image: shows [model] (a URL or a resource name), described by [contentDescription]. */
fun Image(model: Any?, contentDescription: String?, modifier: s?, composer: n, changed: Int) {
    (composer as androidx.compose.runtime.s).node("Image", model?.toString(), modifier).description = contentDescription
}
