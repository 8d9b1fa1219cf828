package com.inmobi.media

import java.net.URLEncoder

object MapUtils {
    /** Removes, in place, the entries whose key or value is null. */
    fun normalize(map: Map<*, *>) {
        val entries = map.entries.iterator()
        while (entries.hasNext()) {
            val entry = entries.next()
            if (entry.key == null || entry.value == null) (entries as MutableIterator<*>).remove()
        }
    }

    /** Joins the entries as URL-encoded key=value pairs, separated by [separator]. */
    fun join(separator: String, map: Map<*, *>): String =
        map.entries.joinToString(separator) { encode(it.key) + "=" + encode(it.value) }

    private fun encode(value: Any?) = URLEncoder.encode(value.toString(), "UTF-8")
}
