// Stand-in for a Material 3 internal helper (androidx.compose.material3.internal): t0.u = DrawScope.drawImage
// with its defaults (the image drawn at a top-left offset).
package androidx.compose.material3.internal

import android.graphics.Paint
import androidx.compose.ui.graphics.a1
import androidx.compose.ui.graphics.drawscope.unpackX
import androidx.compose.ui.graphics.drawscope.unpackY
import androidx.compose.ui.node.g0

object t0 {
    @JvmStatic fun u(scope: g0, image: a1, topLeft: Long, srcOffset: Long, colorFilter: Any?, blendMode: Int, mask: Int) {
        scope.a.b.F().nativeCanvas.drawBitmap(image.bitmap, unpackX(topLeft), unpackY(topLeft), Paint())
    }
}
