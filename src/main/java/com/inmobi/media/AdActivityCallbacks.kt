package com.inmobi.media

import android.content.Intent

import com.inmobi.ads.rendering.InMobiAdActivity

class AdActivityCallbacks(val ad: RenderedAd) : BrowserListener {
    override fun openUrl(url: String, api: String) {
        // The context is held weakly. If it has been collected, nothing is opened.
        val context = ad.contextRef.get() ?: return

        if (!UrlUtils.isUrlValid(url)) {
            return
        }
        // These static fields are reset and set before the launch below. The ad's listener is
        // created once and then reused on later opens.
        InMobiAdActivity.adContainer = null
        var listener: BrowserActivityListener? = ad.browserActivityListener
        if (listener == null) {
            listener = BrowserActivityListener(ad)
            ad.browserActivityListener = listener
        }
        InMobiAdActivity.browserListener = listener
        val intent = Intent(context, InMobiAdActivity::class.java)
        with(ad) {
            intent.putExtra(
                InMobiAdActivity.EXTRA_AD_ACTIVITY_TYPE,
                InMobiAdActivity.TYPE_IN_APP_BROWSER
            )
            intent.putExtra(InMobiAdActivity.EXTRA_IN_APP_BROWSER_URL, url)
            intent.putExtra("placementId", placementId)
            intent.putExtra("creativeId", creativeId)
            intent.putExtra("impressionId", impressionId)
            intent.putExtra("allowAutoRedirection", allowAutoRedirection)
            intent.putExtra("placementType", adInfo?.placementType)
            intent.putExtra("adType", adType)
            intent.putExtra("markupType", "inmobiJson")
            intent.putExtra("creativeType", adInfo?.creativeType)
            intent.putExtra("metaDataBlob", adInfo?.metaDataBlob)
            // isRewarded falls back to false when adInfo is null, while the other adInfo extras
            // are passed as null.
            intent.putExtra("isRewarded", adInfo?.isRewarded ?: false)
        }

        ActivityLauncher.startActivity(context, intent)
    }

    override fun notifyAdStarted() {
        ad.adStateListener?.apply {
            onStarted()
        }

        // The cast requires lifecycleListener to be an ActivityCallbacks. Any other type throws
        // ClassCastException.
        ad.lifecycleListener?.apply {
            (this as ActivityCallbacks).notifyStarted()
        }
    }

    override fun notifyAdEnded() {
        ad.adStateListener?.apply {
            onEnded()
        }
    }
}
