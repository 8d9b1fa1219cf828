package com.cyritra.app.core_compose_ui.component

import androidx.compose.animation.core.animateFloatInfinitely
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.n
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.a1
import androidx.compose.ui.graphics.o
import androidx.compose.ui.s
import com.cyritra.app.base.data.livedata.SwitchLambda

/** The app's images. */
object ImageComponents {
    /** An image loaded from [url], scaled by [contentScale] and tinted by [colorFilter]. */
    fun RemoteImage(
        url: String, contentDescription: String?, modifier: s, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: o?, placeholder: Any?, error: Any?, filterQuality: Int, onState: Any?,
        composer: n, changed: Int, changed1: Int, defaults: Int
    ) = Image(url, contentDescription, modifier, composer, changed)

    /** [image] drawn from the centre of its box, pulsing between its size and [PULSE_SCALE] times it. */
    fun PulsingImage(image: a1, modifier: s, composer: n, changed: Int) {
        val scale = animateFloatInfinitely(1f, PULSE_SCALE, PULSE_MS, composer)
        Box(modifier.drawWithContent(SwitchLambda(1, scale, image)), composer) {}
    }

    private const val PULSE_SCALE = 1.2f
    private const val PULSE_MS = 600
}
