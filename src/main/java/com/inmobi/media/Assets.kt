package com.inmobi.media

object Assets {
    private val store = Store()

    fun store() = store

    class Store {
        @Volatile
        var assetListener: AssetEventListener? = null
    }
}
