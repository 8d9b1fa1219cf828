package com.dalviza.widget

import android.util.Log
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView

/**
 * A web view whose render process is gone can't be used again: log it for [screen], take the view
 * out of its parent and destroy it, so the app keeps running.
 */
object RenderProcessGoneHandler {
    @JvmStatic
    fun handle(view: WebView?, detail: RenderProcessGoneDetail?, screen: String) {
        Log.e("RenderProcessGone", "$screen: render process gone, crashed=${detail?.didCrash()}")
        (view?.parent as? ViewGroup)?.removeView(view)
        view?.destroy()
    }
}
