package com.inmobi.media

object HttpUtils {
    /**
     * Returns the decoded string for the given bytes.
     *
     * @param bytes The given byte array.
     * @return The string
     */
    fun bytesToString(bytes: ByteArray?): String {
        var str = ""
        // Null or empty input yields an empty string. Malformed UTF-8 decodes to replacement
        // characters.
        if (null == bytes || 0 == bytes.size) return str
        try {
            str = String(bytes, Charsets.UTF_8)
        } catch (e: Exception) { // Do nothing.
        }
        return str
    }

    /**
     * @param response The [HttpResponse].
     * @return True if response is gzip encoded; false otherwise.
     */
    fun isGzipEncoded(response: HttpResponse): Boolean {
        // This is a substring match, so a value such as "gzip, br" also counts. Missing headers
        // give false.
        return (null != response.headers && null != response.headers!!["Content-Encoding"]) && "gzip" in response.headers!!["Content-Encoding"]!!
    }

    /**
     * Returns query append URL
     *
     *
     * Checks whether last char is &, if Not appends & to url
     * Converts query params from map to String
     * Finally returns url with query appended
     *
     * @param url         Actual URL to which query params should be appended
     * @param queryParams Map of query params, with keys and values
     * @return url with query string appended
     */
    fun appendQueryParams(url: String, queryParams: Map<*, *>?): String {
        if (null == queryParams) {
            return url
        }
        MapUtils.normalize(queryParams)
        val paramsString = MapUtils.join("&", queryParams)
        val builder = StringBuilder(url)
        // If the joined params are blank or whitespace-only, the url is returned unchanged.
        val trimmedParams = paramsString.trim { it <= ' ' }
        if (trimmedParams.length > 0) {
            // For example, "/x" with {k=v} gives "/x?k=v", and "/x?p=1" gives "/x?p=1&k=v".
            if (!url.contains("?")) {
                builder.append("?")
            }
            if (!builder.endsWith("&") && !builder.endsWith("?")) {
                builder.append("&")
            }
            builder.append(paramsString)
        }
        return builder.toString()
    }
}
