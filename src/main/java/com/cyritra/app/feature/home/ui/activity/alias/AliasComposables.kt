package com.cyritra.app.feature.home.ui.activity.alias

import androidx.compose.foundation.layout.b2
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.a_2
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.runtime.t
import androidx.compose.ui.s as Modifier
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.p
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Composables the app's screens share. */
object AliasComposables {
    /** A vertical grid of [columns]; [content] adds its items. Bit i of [defaults] leaves parameter i at its default. */
    fun VerticalGrid(
        columns: a_2, modifier: Modifier?, state: Any?, contentPadding: b2?, reverseLayout: Boolean,
        verticalArrangement: Any?, horizontalArrangement: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: (Any?) -> Any?, composer: n, changed: Int, defaults: Int
    ) = LazyVerticalGrid(columns, if ((defaults and 2) != 0) null else modifier, content, composer, changed)

    /**
     * The state of [composition] playing: while [isPlaying], [iterations] times at [speed] within [clipSpec],
     * reversing every other time when [reverseOnRepeat]; from the start again when [restartOnPlay]. Bits of
     * [defaults]: 4 restart on play, 8 no reverse, 0x10 no clip, 0x20 speed 1, 0x40 once.
     */
    fun animateComposition(
        composition: LottieComposition?, isPlaying: Boolean, restartOnPlay: Boolean, reverseOnRepeat: Boolean,
        clipSpec: p?, speed: Float, iterations: Int, composer: n, defaults: Int
    ): LottieAnimationState {
        val restart = (defaults and 4) != 0 || restartOnPlay
        val reverse = (defaults and 8) == 0 && reverseOnRepeat
        val clip = if ((defaults and 0x10) != 0) null else clipSpec
        val playSpeed = if ((defaults and 0x20) != 0) 1f else speed
        val times = if ((defaults and 0x40) != 0) 1 else iterations
        val c = composer as s
        var held = c.N()
        if (held === m.a) {
            held = LottieAnimationState()
            c.h0(held)
        }
        val state = held as LottieAnimationState
        t.f(c, listOf(composition, isPlaying, clip, playSpeed, times)) { scope, _ ->
            if (isPlaying && composition != null) {
                (scope as CoroutineScope).launch { state.animate(composition, times, reverse, playSpeed, clip, restart) }
            }
            Unit
        }
        return state
    }
}
