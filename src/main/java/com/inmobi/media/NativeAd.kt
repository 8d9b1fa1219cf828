package com.inmobi.media

import java.lang.ref.WeakReference

class NativeAd(val placementId: Long) {
    init {
        AdRegistry.adReferences.add(WeakReference(this))
    }
}
