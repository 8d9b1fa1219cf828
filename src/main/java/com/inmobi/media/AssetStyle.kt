package com.inmobi.media

/** The style of an [AssetNode]. */
class AssetStyle
