package com.cyritra.app.core_compose_ui.component

import android.graphics.Paint
import androidx.compose.animation.core.e
import androidx.compose.ui.graphics.drawscope.unpackX
import androidx.compose.ui.graphics.drawscope.unpackY
import androidx.compose.ui.node.g0

/** Draw blocks driven by an animation. Case 5: fills the part of the area that [progress] has reached, behind its content. */
class AnimatedDrawLambdas(private val progress: e, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as g0
        val size = drawScope.e()
        val paint = Paint().apply { color = 0x33FFFFFF }
        drawScope.a.b.F().nativeCanvas.drawRect(0f, 0f, unpackX(size) * progress.value, unpackY(size), paint)
        return Unit
    }
}
