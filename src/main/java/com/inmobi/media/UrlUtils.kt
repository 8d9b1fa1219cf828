package com.inmobi.media

import android.net.Uri

object UrlUtils {
    /** True for an absolute http or https URL with a host. */
    fun isUrlValid(url: String?): Boolean {
        val uri = Uri.parse(url ?: return false)
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
