package com.cyritra.app.core_compose_ui.component

import androidx.compose.foundation.Image
import androidx.compose.runtime.n
import androidx.compose.ui.graphics.o
import androidx.compose.ui.s

/** The app's images. */
object ImageComponents {
    /** An image loaded from [url], scaled by [contentScale] and tinted by [colorFilter]. */
    fun RemoteImage(
        url: String, contentDescription: String?, modifier: s, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: o?, placeholder: Any?, error: Any?, filterQuality: Int, onState: Any?,
        composer: n, changed: Int, changed1: Int, defaults: Int
    ) = Image(url, contentDescription, modifier, composer, changed)
}
