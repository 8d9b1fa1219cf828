package com.inmobi.media

/** The listener that [FinishListenerRegistry] sets on the asset store. */
class AssetEventListener
