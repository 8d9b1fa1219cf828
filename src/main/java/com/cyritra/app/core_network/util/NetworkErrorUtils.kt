package com.cyritra.app.core_network.util

object NetworkErrorUtils {
    /**
     * Whether a failed call may succeed when tried again: no answer at all (a null code), a timeout
     * (408), throttling (429) or a server fault (5xx).
     */
    fun isTransientError(errorCode: String?): Boolean {
        val code = errorCode?.toIntOrNull() ?: return errorCode == null
        return code == 408 || code == 429 || code in 500..599
    }
}
