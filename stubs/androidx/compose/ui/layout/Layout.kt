// Stand-in for Compose UI's layout names (androidx.compose.ui.layout): o = ContentScale, n = its constants
// (a Crop, b Fit), q0 = MeasurePolicy, known here by the layout it makes (Box, Row, Column).
package androidx.compose.ui.layout

class o(val name: String) {
    override fun toString() = name
}

object n {
    @JvmField val a = o("Crop")
    @JvmField val b = o("Fit")
}

open class q0(val name: String) {
    override fun toString() = name
}
