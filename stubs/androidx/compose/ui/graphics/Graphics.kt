// Stand-in for Compose UI's graphics names (androidx.compose.ui.graphics): colours are ARGB in a Long;
// y = Color's constants, h0 = RectangleShape (a) and the ARGB / PorterDuff conversions (P, S), p.a.a = the
// platform blend-mode colour filter, o = Compose's ColorFilter, g0 = GraphicsContext, a1 = ImageBitmap,
// Brush = a gradient's colours.
package androidx.compose.ui.graphics

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.PorterDuff

/** Color's constants: b White, f Transparent, l Black. */
object y {
    const val b = 0xFFFFFFFFL
    const val f = 0x00000000L
    const val l = 0xFF000000L
}

object h0 {
    /** RectangleShape */
    @JvmField val a: Any = "RectangleShape"
    /** Color.toArgb */
    @JvmStatic fun P(color: Long): Int = color.toInt()
    /** BlendMode (5 = SrcIn) as a PorterDuff mode */
    @JvmStatic fun S(blendMode: Int): PorterDuff.Mode = if (blendMode == 5) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.SRC_OVER
}

/** BlendModeColorFilterHelper (API 29+): a.a(color, blendMode) */
object p {
    val a: p get() = this
    fun a(color: Long, blendMode: Int): ColorFilter =
        BlendModeColorFilter(color.toInt(), if (blendMode == 5) BlendMode.SRC_IN else BlendMode.SRC_OVER)
}

/** Compose's ColorFilter: a colour with its blend mode and the platform filter. */
class o(val color: Long, val blendMode: Int, val nativeColorFilter: ColorFilter)

/** GraphicsContext */
class g0

/** ImageBitmap */
class a1(val bitmap: Bitmap)

/** Brush: a gradient of [colors]. */
class Brush(val colors: List<Long>)
