package com.inmobi.media

class AdWrapper(val ad: NativeAd)
