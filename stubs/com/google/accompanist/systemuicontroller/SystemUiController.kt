// Stand-in for Accompanist's system UI controller (com.google.accompanist.systemuicontroller), which needs real
// Compose: c.a = rememberSystemUiController. It sets the status bar of the composition's activity, if any.
package com.google.accompanist.systemuicontroller

import android.app.Activity
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.ui.platform.LocalContext

class SystemUiController(private val activity: Activity?) {
    var statusBarColor = 0L
        private set
    var statusBarDarkContentEnabled = false
        private set

    fun setStatusBarColor(color: Long, darkIcons: Boolean) {
        statusBarColor = color
        statusBarDarkContentEnabled = darkIcons
        @Suppress("DEPRECATION")
        activity?.window?.statusBarColor = color.toInt()
    }
}

object c {
    @JvmStatic fun a(composer: n): SystemUiController {
        val c = composer as androidx.compose.runtime.s
        var held = c.N()
        if (held === m.a) {
            held = SystemUiController(c.l(LocalContext) as? Activity)
            c.h0(held)
        }
        return held as SystemUiController
    }
}
