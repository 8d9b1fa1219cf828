// Stand-in for Compose UI's text names (androidx.compose.ui.text): o0 = TextStyle, AnnotatedString,
// p = ParagraphInfo (b/c its character range, d/e its line range, f/g its top and bottom),
// n0 = TextRange's min (e) and max (d) of a packed range (start in the high half, end in the low half).
package androidx.compose.ui.text

/** TextStyle: colour, font size, weight; textAlign 3 = Center. */
class o0(
    val color: Long, val fontSize: Long, val fontWeight: Any?, val fontStyle: Any?, val letterSpacing: Long,
    val fontFamily: Any?, val textDecoration: Any?, val textAlign: Int, val lineHeight: Long, mask: Int
)

class AnnotatedString(val text: String) {
    override fun toString() = text
}

class p(
    @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Int,
    @JvmField val f: Float, @JvmField val g: Float
)

object n0 {
    @JvmStatic fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
    @JvmStatic fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())
}
