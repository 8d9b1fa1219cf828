// Stand-in for Compose UI's canvas draw scope (androidx.compose.ui.graphics.drawscope) over an Android
// canvas: CanvasDrawScope (d0() = center, b = drawContext), DrawContext (O()/h0() = size, F() = canvas,
// b = transform), DrawTransform (i0 = scale around a pivot). Offsets and sizes are packed floats in a Long.
package androidx.compose.ui.graphics.drawscope

/** Packs two floats into a Long, as Offset and Size do. */
fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
fun unpackX(v: Long): Float = Float.fromBits((v ushr 32).toInt())
fun unpackY(v: Long): Float = Float.fromBits(v.toInt())

class CanvasDrawScope(canvas: android.graphics.Canvas, width: Float, height: Float) {
    @JvmField val b = DrawContext(canvas, pack(width, height))
    /** center */
    fun d0(): Long = pack(unpackX(b.O()) / 2, unpackY(b.O()) / 2)
}

class DrawContext(canvas: android.graphics.Canvas, private var size: Long) {
    private val composeCanvas = Canvas(canvas)
    @JvmField val b = DrawTransform(canvas)
    fun O(): Long = size
    fun h0(newSize: Long) { size = newSize }
    fun F(): Canvas = composeCanvas
}

/** Compose's Canvas: f() save, s() restore. */
class Canvas(val nativeCanvas: android.graphics.Canvas) {
    fun f() { nativeCanvas.save() }
    fun s() { nativeCanvas.restore() }
}

class DrawTransform(private val canvas: android.graphics.Canvas) {
    /** scale(scale, pivot) */
    fun i0(scale: Float, pivot: Long) = canvas.scale(scale, scale, unpackX(pivot), unpackY(pivot))
}
