package com.inmobi.media

import android.os.Handler
import android.os.Looper

object UiThread {

    /**
     * Created on first use and always bound to the main looper, whichever thread touches it first.
     */
    val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun postToMainDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun postToMain(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
