package com.prilalia.custom

import com.prilalia.custom.models.input.ResponseBody

fun signUpResult(
    sessionState: SdkState,
    onResponseHandler: OtpRequestCallback,
    response: ResponseBody?
) {
    // A null response makes no callback at all. A non-null sessionId replaces the session id before q is
    // called. Otherwise o receives the response's error.
    response?.let {
        if (response.sessionId != null) {
            sessionState.sessionId = response.sessionId ?: sessionState.sessionId
            onResponseHandler.q(response)
        } else onResponseHandler.o(
            ApiError(
                code = response.error.code,
                status = response.statusMessage,
                description = response.error.description,
                0
            )
        )
    }
}
