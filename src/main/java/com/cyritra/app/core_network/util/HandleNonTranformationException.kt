package com.cyritra.app.core_network.util

/**
 * 0 to Not accept non transformation api response and don't log.
 * 1 to only accept Non transformation responses
 * 2 to accept and log Non transformation responses.
 */
enum class HandleNonTranformationException(val value: Int) {
    /**
     * Each value equals its ordinal and matches the numbered list above.
     */
    NO_ACCEPT_NO_LOGGING(0),
    ONLY_ACCEPT(1),
    BOTH_ACCEPT_AND_LOGGING(2)
}
