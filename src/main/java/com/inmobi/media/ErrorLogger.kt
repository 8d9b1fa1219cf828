package com.inmobi.media

import android.util.Log

object ErrorLogger {
    val reporter = Reporter("errors")
    val eventReporter = Reporter("events")

    class Reporter(private val tag: String) {
        fun report(event: LogEvent) {
            Log.w(tag, event.type, event.exception)
        }
    }
}
