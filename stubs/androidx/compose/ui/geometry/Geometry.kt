// Stand-in for Compose UI's geometry (androidx.compose.ui.geometry): e.d = Size.center (packed floats).
package androidx.compose.ui.geometry

import androidx.compose.ui.graphics.drawscope.pack
import androidx.compose.ui.graphics.drawscope.unpackX
import androidx.compose.ui.graphics.drawscope.unpackY

object e {
    @JvmStatic fun d(size: Long): Long = pack(unpackX(size) / 2, unpackY(size) / 2)
}
