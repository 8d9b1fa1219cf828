package com.inmobi.media

/** A response's headers, names matched without regard to case, several values joined by ", ". */
open class HttpResponse {
    var headers: Map<String, String>? = null
}
