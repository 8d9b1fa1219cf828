package com.inmobi.media

/** What a [NetworkRequest] got back: the status, the headers and the number of body bytes. */
class NetworkResponse : HttpResponse() {
    var statusCode = 0
    var byteCount = 0L
    var error: Exception? = null

    fun hasError() = error != null || statusCode !in 200..299
}
