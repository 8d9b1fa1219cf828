package com.cyritra.app.core_ui.extension

import android.os.SystemClock
import android.view.View

/** Runs [onClick] on a click unless the last one it ran for came less than [delay] ms before. */
fun View.setDebounceClickListener(delay: Long = 500L, onClick: (View) -> Unit) {
    var lastClickAt: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt.let { it == null || now - it >= delay }) {
            lastClickAt = now
            onClick(view)
        }
    }
}
