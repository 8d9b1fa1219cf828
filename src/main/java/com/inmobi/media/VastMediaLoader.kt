package com.inmobi.media

import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**@suppress */
class VastMediaLoader(vastMediaFile: VastMediaFile, mediaIndex: Int, latch: CountDownLatch?) {

    val mediaRequest: NetworkRequest
    val mediaFileRef: WeakReference<VastMediaFile>
    val latch: CountDownLatch?

    companion object {

        // Between 2 and 4 core threads: 8 processors gives min(7, 4) = 4, and 2 processors gives
        // max(2, 1) = 2.
        val corePoolSize = max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4))
        private const val KEEP_ALIVE_TIME = 30
        // With 8 processors this allows 17 threads, once the 128-slot queue is full.
        val maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1
        private val keepAliveTimeUnit = TimeUnit.SECONDS
        val workQueue = LinkedBlockingQueue<Runnable>(128)
        val rejectionHandler = MediaRejectionHandler()
        var executor: ThreadPoolExecutor? = null

        @JvmStatic
        fun loadMedia(loader: VastMediaLoader) {
            try {
                val mediaByteResponse = loader.mediaRequest.execute()

                // Every exit counts the latch down once, so a thread waiting on it is not left
                // blocked by a failed download.
                if (mediaByteResponse.hasError()) {
                    loader.latch?.countDown()
                    return
                }

                loader.updateMediaSize(mediaByteResponse)
            } catch (e: Exception) {
                loader.latch?.countDown()
            }
        }
    }

    init {
        this.latch = latch

        // Retries are disabled, so each media file gets a single attempt.
        this.mediaRequest = NetworkRequest(vastMediaFile.url, null).apply {
            isRetryEnabled = false
            isLoggingEnabled = false
            isCachingEnabled = false
            index = mediaIndex
            shouldCloseFile = true
        }

        this.mediaFileRef = WeakReference(vastMediaFile)

        executor = ThreadPoolExecutor(
            corePoolSize,
            maxPoolSize,
            KEEP_ALIVE_TIME.toLong(),
            keepAliveTimeUnit,
            workQueue,
            rejectionHandler
        ).apply {
            // Idle core threads also stop after 30 seconds.
            allowCoreThreadTimeOut(true)
        }
    }

    fun start() {
        executor?.execute(Runnable { loadMedia(this) })
    }

    fun updateMediaSize(mediaByteResponse: NetworkResponse) {
        try {
            val vastMediaFile = mediaFileRef.get()
            // Bytes are converted to megabytes, so 3,145,728 bytes gives 3.0. If the file is
            // already gone, the size is skipped.
            vastMediaFile?.sizeInMb = mediaByteResponse.byteCount * 1.0 / (1024 * 1024)
        } catch (e: Exception) {
            ErrorLogger.reporter.report(LogEvent(e))
        } finally {
            latch?.countDown()
        }
    }

}
