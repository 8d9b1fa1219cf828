package com.inmobi.media

/** A media file of a VAST ad; [VastMediaLoader] fills in its size. */
class VastMediaFile(val url: String) {
    var sizeInMb = 0.0
}
