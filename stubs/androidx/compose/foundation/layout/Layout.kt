// Stand-in for Compose foundation's layout names (androidx.compose.foundation.layout): padding (c.C, c.A),
// PaddingValues (b2, d2, c.d), sizes (o2; FillElement), Box (t), Row (i2/k2), Column (b0/c0),
// Arrangement (n), ColumnScope (d0), Spacer; Box/Row/Column for the app's own composables.
package androidx.compose.foundation.layout

import androidx.compose.runtime.n as Composer
import androidx.compose.ui.Mod
import androidx.compose.ui.d
import androidx.compose.ui.layout.q0
import androidx.compose.ui.s

/** PaddingValues */
interface b2

/** PaddingValues(start, top, end, bottom) */
data class d2(val start: Float, val top: Float, val end: Float, val bottom: Float) : b2

object c {
    /** padding(start, top, end, bottom) */
    @JvmStatic fun C(modifier: s, start: Float, top: Float, end: Float, bottom: Float, mask: Int): s =
        modifier.e(Mod("padding($start, $top, $end, $bottom)"))

    /** padding(horizontal, vertical) */
    @JvmStatic fun A(modifier: s, horizontal: Float, vertical: Float, mask: Int): s =
        modifier.e(Mod("padding($horizontal, $vertical)"))

    /** PaddingValues(start, top, end, bottom) */
    @JvmStatic fun d(start: Float, top: Float, end: Float, bottom: Float, mask: Int): b2 = d2(start, top, end, bottom)
}

/** fillMaxSize() as an element */
class FillElement(val fraction: Float) : s {
    override fun toString() = "fillMaxSize($fraction)"
}

object o2 {
    @JvmField val c = FillElement(1.0f)
    /** fillMaxSize(fraction) */
    @JvmStatic fun c(modifier: s, fraction: Float): s = modifier.e(FillElement(fraction))
    /** fillMaxWidth(fraction) */
    @JvmStatic fun e(modifier: s, fraction: Float): s = modifier.e(Mod("fillMaxWidth($fraction)"))
    /** size(size) */
    @JvmStatic fun q(modifier: s, size: Float): s = modifier.e(Mod("size($size)"))
}

fun s.height(height: Float): s = e(Mod("height($height)"))
fun s.width(width: Float): s = e(Mod("width($width)"))

/** Arrangement: a Start, c Top, spacedBy */
object n {
    @JvmField val a: Any = "Start"
    @JvmField val c: Any = "Top"
    @JvmStatic fun spacedBy(space: Float): Any = "spacedBy($space)"
}

/** RowMeasurePolicy, ColumnMeasurePolicy */
class k2(val arrangement: Any, val alignment: d) : q0("Row")
class c0(val arrangement: Any, val alignment: d) : q0("Column")

object i2 {
    /** rowMeasurePolicy */
    @JvmStatic fun b(arrangement: Any, alignment: d, composer: Composer, changed: Int) = k2(arrangement, alignment)
}

object b0 {
    /** columnMeasurePolicy */
    @JvmStatic fun a(arrangement: Any, alignment: d, composer: Composer, changed: Int) = c0(arrangement, alignment)
}

object t {
    /** the Box measure policy */
    @JvmStatic fun e(alignment: d, propagateMinConstraints: Boolean): q0 = q0("Box")
    /** an empty Box */
    @JvmStatic fun a(changed: Int, composer: Composer, modifier: s?) {
        (composer as androidx.compose.runtime.s).node("Box", modifier = modifier)
    }
}

/** ColumnScopeInstance */
object d0 {
    @JvmField val a = ColumnScope
}
object ColumnScope

fun Spacer(modifier: s, composer: Composer, changed: Int) {
    (composer as androidx.compose.runtime.s).node("Spacer", modifier = modifier)
}

fun Box(modifier: s?, composer: Composer, content: () -> Unit) {
    (composer as androidx.compose.runtime.s).node("Box", modifier = modifier, content = content)
}

fun Row(modifier: s?, composer: Composer, content: () -> Unit) {
    (composer as androidx.compose.runtime.s).node("Row", modifier = modifier, content = content)
}

fun Column(modifier: s?, composer: Composer, content: () -> Unit) {
    (composer as androidx.compose.runtime.s).node("Column", modifier = modifier, content = content)
}

fun s.heightIn(min: Float): s = e(Mod("heightIn($min)"))
