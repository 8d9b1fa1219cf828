package com.inmobi.media

import org.json.JSONArray
import org.json.JSONObject

/**
 * Groups the vitals, log entries and log data as one value.
 */
data class IncompleteLogData(val vitals: JSONObject, val logs: JSONArray, val data: LogData)
