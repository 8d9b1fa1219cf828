package com.inmobi.media

/** The timer that a [TimerAsset] shows. */
class AssetTimer
