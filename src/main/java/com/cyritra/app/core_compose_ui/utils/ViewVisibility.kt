package com.cyritra.app.core_compose_ui.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.c1
import androidx.compose.runtime.m
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import androidx.compose.runtime.t
import androidx.compose.ui.platform.LocalView
import com.cyritra.app.base.data.livedata.SwitchLambda

/** Before each draw, records in [state] whether [view] is on screen. */
class ViewPreDrawListener(private val view: View, private val state: c1) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        state.value = view.isShown && view.getGlobalVisibleRect(Rect())
        return true
    }
}

object ViewVisibility {
    /** Whether the composition's view is on screen, updated before each of its draws while composed. */
    fun isViewVisible(composer: n): c1 {
        val c = composer as s
        val view = c.l(LocalView) as View
        var held = c.N()
        if (held === m.a) {
            held = c1(view.isShown)
            c.h0(held)
        }
        t.DisposableEffect(view, SwitchLambda(5, view, held), c, 0)
        return held as c1
    }
}
