package com.inmobi.media

/** Pings tracker URLs in the background. */
class TrackerPinger {
    @Suppress("UNUSED_PARAMETER")
    fun ping(
        url: String,
        extras: Map<String, String>?,
        isRetryEnabled: Boolean,
        networkRequestController: NetworkRequestController?,
        priority: RequestPriority,
        listener: CallbackHandler?
    ) {
        ThreadPools.executor.execute {
            val request = NetworkRequest(url, extras)
            request.isRetryEnabled = isRetryEnabled
            listener?.onResponse(url, request.execute())
        }
    }

    companion object {
        val instance = TrackerPinger()
    }
}
