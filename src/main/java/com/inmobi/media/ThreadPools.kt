package com.inmobi.media

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPools {
    val executor: ExecutorService = Executors.newCachedThreadPool()
}
