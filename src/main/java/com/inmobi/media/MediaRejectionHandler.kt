package com.inmobi.media

import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/** A media load that the full pool turns away runs on the caller's thread, so its latch still counts down. */
class MediaRejectionHandler : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        ErrorLogger.reporter.report(LogEvent(RejectedExecutionException("media pool full"), "media"))
        if (!executor.isShutdown) r.run()
    }
}
