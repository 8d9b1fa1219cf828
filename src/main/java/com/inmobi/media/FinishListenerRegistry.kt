package com.inmobi.media

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object FinishListenerRegistry {
    val listener = AssetEventListener()
    val finishListeners =
        CopyOnWriteArrayList<WeakReference<FinishCallback>>()

    /**
     * Sets the asset listener on a background thread.
     */
    fun executeOnBackground() {
        ThreadPools.executor.execute { setAssetListener() }
    }

    fun addFinishListener(finishListener: FinishCallback) {
        // getAndSet lets only the first caller ever schedule setAssetListener, even when listeners
        // register concurrently.
        if (!initialized.getAndSet(true)) {
            executeOnBackground()
        }
        // Held weakly so registration never keeps a callback alive. Cleared entries are pruned
        // below.
        finishListeners.add(WeakReference(finishListener))

        // Remove any dead references from finishListeners
        try {
            val iterator = finishListeners.iterator()
            while (iterator.hasNext()) {
                val ref: WeakReference<*> = iterator.next()
                // Removing during iteration is allowed on CopyOnWriteArrayList because the
                // iterator walks a snapshot.
                if (ref.get() == null) finishListeners.remove(ref)
            }
        } catch (e: Exception) {
            ErrorLogger.eventReporter.report(CrashEvents.fromException(e, "event"))
        }
    }

    /**
     * Returns the list of [AdWrapper]s
     *
     * @return the list of [AdWrapper]s
     */
    val ads: ArrayList<AdWrapper>
        get() {
            val wrappers = ArrayList<AdWrapper>()
            val liveAds: MutableList<NativeAd> =
                ArrayList<NativeAd>()
            try {
                for (adRef in AdRegistry.adReferences) {
                    val ad = adRef.get()
                    if (null != ad) {
                        // An entry that is not a NativeAd throws here and ends the scan. Ads
                        // gathered before it are still wrapped.
                        liveAds.add(ad as NativeAd)
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.eventReporter.report(CrashEvents.fromException(e, "event"))
            }
            var i = 0
            val count = liveAds.size
            while (i < count) {
                wrappers.add(AdWrapper(liveAds[i]))
                i++
            }
            return wrappers
        }

    fun setAssetListener() {
        Assets.store().assetListener = listener
    }

    val initialized = AtomicBoolean(false)
}
