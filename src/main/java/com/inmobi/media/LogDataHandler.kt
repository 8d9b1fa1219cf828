package com.inmobi.media

import android.content.Context

/**
 * Lets a FinishCallback be passed where a (LogData) -> Unit is expected, always using the target's
 * own logConfig.
 */
class LogDataHandler(val target: FinishCallback, val context: Context) : (LogData) -> Unit {
    override fun invoke(logData: LogData) {
        target.handleLogData(context, target.logConfig, logData)
    }
}
