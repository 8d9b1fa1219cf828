// Stand-in for Compose animation core (androidx.compose.animation.core), under the names the shrinking build
// left: x1 = Transition (c() its current state, c its label), f.a = Animatable(Float) (e), l0 = an animation's
// state (d = its value), r0 = the onDispose results that remove a lifecycle observer (11) or a pre-draw
// listener (12); animateFloatInfinitely = rememberInfiniteTransition().animateFloat(initial, target,
// infiniteRepeatable(tween(duration), RepeatMode.Reverse)). Animations advance in 16 ms frames on the effects' dispatcher.
package androidx.compose.animation.core

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.c1
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.runtime.t
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay

class x1<S>(private val currentState: S?, @JvmField val c: String?) {
    fun c(): S? = currentState
}

/** Animatable<Float> */
class e(initial: Float) {
    private val state = c1(initial)
    val value: Float get() = state.value as Float

    suspend fun animateTo(target: Float, durationMillis: Int) {
        val start = value
        var elapsed = 0
        while (elapsed < durationMillis) {
            delay(16)
            elapsed = minOf(durationMillis, elapsed + 16)
            state.value = start + (target - start) * elapsed / durationMillis
        }
        state.value = target
    }
}

object f {
    @JvmStatic fun a(initial: Float) = e(initial)
}

/** An animation's state; [d] holds its current value. */
class l0(initial: Float) {
    @JvmField val d = c1(initial)
}

/** A value going from [initial] to [target] and back, each way in [durationMillis], for as long as it is composed. */
fun animateFloatInfinitely(initial: Float, target: Float, durationMillis: Int, composer: n): l0 {
    val c = composer as s
    var held = c.N()
    if (held === m.a) {
        held = l0(initial)
        c.h0(held)
    }
    val state = held as l0
    t.f(c, state) { scope, _ ->
        (scope as CoroutineScope).launch {
            var elapsed = 0
            while (true) {
                delay(16)
                elapsed = (elapsed + 16) % (2 * durationMillis)
                val part = if (elapsed <= durationMillis) elapsed else 2 * durationMillis - elapsed
                state.d.value = initial + (target - initial) * part / durationMillis
            }
        }
    }
    return state
}

class r0(private val case: Int, private val target: Any?, private val listener: Any?) : DisposableEffectResult {
    override fun dispose() = when (case) {
        11 -> (target as LifecycleOwner).lifecycle.removeObserver(listener as LifecycleObserver)
        12 -> (target as View).viewTreeObserver.removeOnPreDrawListener(listener as ViewTreeObserver.OnPreDrawListener)
        else -> error("case $case")
    }
}
