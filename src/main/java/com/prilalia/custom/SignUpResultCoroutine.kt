package com.prilalia.custom

import com.prilalia.custom.models.input.ResponseBody

fun signUpResult(
    sessionState: SdkState,
    onResponseHandler: OtpRequestCallback,
    response: ResponseBody?
) {
    // A null response makes no callback at all. A non-null sessionId replaces the session id before onResponse is
    // called. Otherwise onError receives the response's error.
    response?.let {
        if (response.sessionId != null) {
            sessionState.sessionId = response.sessionId ?: sessionState.sessionId
            onResponseHandler.onResponse(response)
        } else onResponseHandler.onError(
            ApiError(
                code = response.error.code,
                status = response.statusMessage,
                description = response.error.description,
                0
            )
        )
    }
}
