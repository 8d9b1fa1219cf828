package com.inmobi.media

/** Told what a ping got back. */
fun interface CallbackHandler {
    fun onResponse(url: String, response: NetworkResponse)
}
