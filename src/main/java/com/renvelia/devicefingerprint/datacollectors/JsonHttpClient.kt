package com.renvelia.devicefingerprint.datacollectors

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** GETs a JSON object (kind 1, the only one used); the reply's HTTP code is added as "http_status". */
internal class JsonHttpClient(@Suppress("UNUSED_PARAMETER") kind: Int) {
    fun fetchJson(url: URL): JSONObject {
        val connection = url.openConnection() as HttpURLConnection
        try {
            val code = connection.responseCode
            val stream = if (code < 400) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            return (if (body.isBlank()) JSONObject() else JSONObject(body)).put("http_status", code)
        } finally {
            connection.disconnect()
        }
    }
}
