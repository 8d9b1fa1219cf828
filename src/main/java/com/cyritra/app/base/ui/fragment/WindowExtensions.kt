package com.cyritra.app.base.ui.fragment

import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import timber.log.Timber

/** Dark status bar icons when [light] (for a light background), light icons otherwise. */
fun Window.setLightStatusBar(light: Boolean) {
    WindowCompat.getInsetsController(this, decorView).isAppearanceLightStatusBars = light
}

/** The window's content keeps clear of the system bars and the keyboard, as SOFT_INPUT_ADJUST_RESIZE did before Android R. */
fun Window.applyAdjustResize() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    ViewCompat.setOnApplyWindowInsetsListener(decorView) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        view.updatePadding(left = bars.left, top = bars.top, right = bars.right, bottom = bars.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

/** Logs this duration in milliseconds under [tag]. */
fun Long.logElapsedTime(tag: String) {
    Timber.tag(tag).d("%d ms", this)
}
