// Stand-in for lottie-compose (com.airbnb.lottie.compose), which needs real Compose: its Compose side on the
// Compose stand-in, over the real Lottie library (LottieComposition, LottieDrawable). Names the shrinking build
// left: g / l = progress providers (an animation's progress, a fixed progress), k = the Canvas draw block
// (draws the LottieDrawable fitted to the canvas), j / m / n = the restart blocks of the LottieAnimation
// overloads (which this build carries in com.paytm.pgsdk), p = LottieClipSpec; LottieAnimationSizeElement,
// LottieCompositionSpec, LottieCompositionResult and LottieAnimationState (LottieAnimatable: k() progress,
// m() at end; animate() plays in 16 ms frames).
package com.airbnb.lottie.compose

import android.graphics.Matrix
import android.graphics.Rect
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import androidx.compose.runtime.c1
import androidx.compose.runtime.n as Composer
import androidx.compose.ui.d
import androidx.compose.ui.layout.o
import androidx.compose.ui.node.g0
import androidx.compose.ui.graphics.drawscope.unpackX
import androidx.compose.ui.graphics.drawscope.unpackY
import androidx.compose.ui.s as Modifier
import com.paytm.pgsdk.AnimatedLottie
import com.paytm.pgsdk.LottieAnimationAtProgress
import com.paytm.pgsdk.LottieAnimationWithProgress
import kotlinx.coroutines.delay

/** The composition's size, as the layout's size. */
data class LottieAnimationSizeElement(val width: Int, val height: Int) : Modifier {
    override fun toString() = "lottieSize(${width}x$height)"
}

/** LottieClipSpec.Progress(min, max) */
class p(val min: Float, val max: Float)

sealed interface LottieCompositionSpec {
    data class Url(val url: String) : LottieCompositionSpec
}

/** LottieCompositionResult: e() = the composition once loaded. */
class LottieCompositionResult {
    private val state = c1(null)
    fun e(): LottieComposition? = state.value as LottieComposition?
    fun complete(composition: LottieComposition?) { state.value = composition }
}

class LottieAnimationState {
    private val progress = c1(0f)
    private val atEnd = c1(false)

    /** progress */
    fun k(): Float = progress.value as Float

    /** isAtEnd */
    fun m(): Boolean = atEnd.value as Boolean

    /** Plays [composition] [iterations] times at [speed], within [clipSpec], from the start when [restart]. */
    suspend fun animate(composition: LottieComposition, iterations: Int, reverseOnRepeat: Boolean, speed: Float,
                        clipSpec: p?, restart: Boolean) {
        val min = clipSpec?.min ?: 0f
        val max = clipSpec?.max ?: 1f
        val length = composition.duration * (max - min) / speed
        var played = if (restart || m()) 0f else (k() - min) / (max - min)
        atEnd.value = false
        while (played < iterations) {
            delay(16)
            played += 16 / length
            val turn = minOf(played, iterations.toFloat())
            val part = if (turn == iterations.toFloat()) 1f else turn % 1f
            val forward = !reverseOnRepeat || turn.toInt() % 2 == 0 || turn == iterations.toFloat()
            progress.value = min + (max - min) * (if (forward) part else 1f - part)
        }
        atEnd.value = true
    }
}

/** The progress of an animation ([case] 3). */
class g(private val state: LottieAnimationState, private val case: Int) : () -> Any? {
    override fun invoke(): Any? = state.k()
}

/** A fixed progress. */
class l(private val progress: Float) : () -> Any? {
    override fun invoke(): Any? = progress
}

/** Draws [drawable] showing [composition] at [progress], fitted into the canvas. */
class k(
    private val bounds: Rect, private val contentScale: o?, private val alignment: d?, private val matrix: Matrix,
    private val drawable: LottieDrawable, private val mergePaths: Boolean, private val applyShadows: Boolean,
    private val renderMode: RenderMode?, private val asyncUpdates: AsyncUpdates?, private val composition: LottieComposition,
    private val properties: Map<*, *>?, private val outlineMasks: Boolean, private val applyOpacity: Boolean,
    private val keepImageBounds: Boolean, private val clipToBounds: Boolean, private val clipText: Boolean,
    private val progress: () -> Any?, private val propertiesState: c1
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as g0
        val size = drawScope.e()
        val scale = minOf(unpackX(size) / bounds.width(), unpackY(size) / bounds.height())
        matrix.reset()
        matrix.preScale(scale, scale)
        drawable.setComposition(composition)
        drawable.renderMode = renderMode ?: RenderMode.AUTOMATIC
        drawable.asyncUpdates = asyncUpdates
        drawable.setOutlineMasksAndMattes(outlineMasks)
        drawable.isApplyingOpacityToLayersEnabled = applyOpacity
        drawable.clipToCompositionBounds = clipToBounds
        drawable.progress = progress() as Float
        drawable.setBounds(0, 0, bounds.width(), bounds.height())
        drawable.draw(drawScope.a.b.F().nativeCanvas, matrix)
        return Unit
    }

    override fun toString() = "lottie ${bounds.width()}x${bounds.height()} at ${progress()}"
}

/** Restart block of LottieAnimation(composition, progress provider, ...). */
class j(
    private val composition: LottieComposition?, private val progress: () -> Any?, private val modifier: Modifier?,
    private val outlineMasks: Boolean, private val applyOpacity: Boolean, private val mergePaths: Boolean,
    private val renderMode: RenderMode?, private val keepImageBounds: Boolean, private val alignment: d?,
    private val contentScale: o?, private val clipToBounds: Boolean, private val clipText: Boolean,
    private val properties: Map<*, *>?, private val asyncUpdates: AsyncUpdates?, private val applyShadows: Boolean,
    private val changed: Int, private val changed1: Int, private val defaults: Int, private val branch: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        LottieAnimationWithProgress(composition, progress, modifier, outlineMasks, applyOpacity, mergePaths, renderMode,
            keepImageBounds, alignment, contentScale, clipToBounds, clipText, properties, asyncUpdates, applyShadows,
            composer as Composer, changed or 1, changed1, defaults)
        return Unit
    }
}

/** Restart block of LottieAnimation(composition, progress, ...). */
class m(
    private val composition: LottieComposition?, private val progress: Float, private val modifier: Modifier?,
    private val outlineMasks: Boolean, private val applyOpacity: Boolean, private val mergePaths: Boolean,
    private val renderMode: RenderMode?, private val keepImageBounds: Boolean, private val alignment: d?,
    private val contentScale: o?, private val clipToBounds: Boolean, private val clipText: Boolean,
    private val asyncUpdates: AsyncUpdates?, private val changed: Int, private val changed1: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        LottieAnimationAtProgress(composition, progress, modifier, outlineMasks, applyOpacity, mergePaths, renderMode,
            keepImageBounds, alignment, contentScale, clipToBounds, clipText, asyncUpdates, composer as Composer,
            changed or 1, changed1)
        return Unit
    }
}

/** Restart block of LottieAnimation(composition, isPlaying, ...). */
class n(
    private val composition: LottieComposition?, private val modifier: Modifier?, private val isPlaying: Boolean,
    private val restartOnPlay: Boolean, private val clipSpec: p?, private val speed: Float, private val iterations: Int,
    private val outlineMasks: Boolean, private val applyOpacity: Boolean, private val mergePaths: Boolean,
    private val renderMode: RenderMode?, private val reverseOnRepeat: Boolean, private val keepImageBounds: Boolean,
    private val alignment: d?, private val contentScale: o?, private val clipToBounds: Boolean,
    private val clipText: Boolean, private val properties: Map<*, *>?, private val applyShadows: Boolean,
    private val asyncUpdates: AsyncUpdates?, private val changed: Int, private val changed1: Int,
    private val changed2: Int, private val defaults: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AnimatedLottie(composition, modifier, isPlaying, restartOnPlay, clipSpec, speed, iterations, outlineMasks,
            applyOpacity, mergePaths, renderMode, reverseOnRepeat, keepImageBounds, alignment, contentScale,
            clipToBounds, clipText, properties, applyShadows, asyncUpdates, composer as Composer, changed or 1,
            changed1, changed2, defaults)
        return Unit
    }
}
