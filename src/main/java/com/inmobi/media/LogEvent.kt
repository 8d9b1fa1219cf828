package com.inmobi.media

/** An error to report through [ErrorLogger]. */
class LogEvent(val exception: Exception, val type: String = "error")
