package com.inmobi.media

object StringFormatter {
    /**
     * The result is the prefix followed by the payload's toString().
     */
    fun formatMessage(payload: Payload, value: String, expression: String, prefix: String): String {
        return StringBuilder(prefix)
            .append(payload)
            .toString()
    }
}
