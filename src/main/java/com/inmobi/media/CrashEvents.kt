package com.inmobi.media

object CrashEvents {
    fun fromException(e: Exception, type: String) = LogEvent(e, type)
}
