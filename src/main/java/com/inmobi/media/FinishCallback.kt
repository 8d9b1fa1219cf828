package com.inmobi.media

import android.content.Context
import org.json.JSONObject

/** Registered through [FinishListenerRegistry.addFinishListener]; takes the log data of a finished session. */
interface FinishCallback {
    val logConfig: JSONObject?

    fun handleLogData(context: Context, logConfig: JSONObject?, logData: LogData)
}
