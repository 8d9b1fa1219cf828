package com.inmobi.media

import android.content.Context
import java.lang.ref.WeakReference

/** An ad on screen, with what its in-app browser is told about it. */
class RenderedAd(
    context: Context,
    val placementId: Long,
    val creativeId: String,
    val impressionId: String,
    val adType: String,
    val allowAutoRedirection: Boolean = false,
    val adInfo: AdInfo? = null
) {
    val contextRef = WeakReference(context)
    var browserActivityListener: BrowserActivityListener? = null
    var adStateListener: AdStateListener? = null
    /** Told when the ad's activity starts; must be an [ActivityCallbacks]. */
    var lifecycleListener: Any? = null

    class AdInfo(
        val placementType: String,
        val creativeType: String,
        val metaDataBlob: String?,
        val isRewarded: Boolean
    )

    /** The publisher's listener: the ad's full-screen content started and ended. */
    interface AdStateListener {
        fun onStarted()
        fun onEnded()
    }
}
