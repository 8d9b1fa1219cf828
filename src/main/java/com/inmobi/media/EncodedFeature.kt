package com.inmobi.media

/** A feature value handed over in an encoded form. */
open class EncodedFeature(val feature: String)
