package com.prilalia.custom

/**
 * The error the SDK hands to the host's listeners. description holds the text to show; message and
 * displayMessage are the other names the handlers give that same text. type is 1 when the SDK's own
 * step failed (a conversion or a listener threw) and 0 for what the server or the network reported.
 */
data class ApiError(
    var code: String? = null,
    var status: String? = null,
    var description: String? = null,
    var type: Int = 0
) {
    var message: String? by this::description
    var displayMessage: String? by this::description
}
