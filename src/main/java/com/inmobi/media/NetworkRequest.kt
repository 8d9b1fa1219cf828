package com.inmobi.media

import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.TreeMap

/** A GET request; [execute] sends it and counts the bytes of the answer's body. */
class NetworkRequest(val url: String, val headers: Map<String, String>?) {
    var isRetryEnabled = true
    var isLoggingEnabled = true
    var isCachingEnabled = true
    var index = 0
    /** Closes the connection once the body is read instead of keeping it for reuse. */
    var shouldCloseFile = false

    fun execute(): NetworkResponse {
        var response = send()
        var attempts = 1
        while (isRetryEnabled && response.hasError() && attempts < MAX_ATTEMPTS) {
            response = send()
            attempts++
        }
        return response
    }

    private fun send(): NetworkResponse {
        val response = NetworkResponse()
        var connection: HttpURLConnection? = null
        try {
            val conn = URL(url).openConnection() as HttpURLConnection
            connection = conn
            conn.connectTimeout = TIMEOUT_MS
            conn.readTimeout = TIMEOUT_MS
            conn.useCaches = isCachingEnabled
            headers?.forEach { (name, value) -> conn.setRequestProperty(name, value) }
            response.statusCode = conn.responseCode
            val received = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            for ((name, values) in conn.headerFields) if (name != null) received[name] = values.joinToString(", ")
            response.headers = received
            val body = if (response.statusCode < 400) conn.inputStream else conn.errorStream
            body?.use {
                val buffer = ByteArray(8192)
                var read = it.read(buffer)
                while (read >= 0) {
                    response.byteCount += read
                    read = it.read(buffer)
                }
            }
        } catch (e: IOException) {
            response.error = e
        } finally {
            if (shouldCloseFile) connection?.disconnect()
        }
        if (isLoggingEnabled) Log.d("NetworkRequest", "#$index $url -> ${response.statusCode}")
        return response
    }

    private companion object {
        const val MAX_ATTEMPTS = 3
        const val TIMEOUT_MS = 15_000
    }
}
