package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/** What a failed submit hands to DataCallback.onError: the server's or the client's message and the session id. */
@Keep
data class ErrorResponse(val message: String, val sessionId: String?)
