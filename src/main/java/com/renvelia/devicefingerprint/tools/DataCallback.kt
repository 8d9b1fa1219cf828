package com.renvelia.devicefingerprint.tools

import androidx.annotation.Keep
import com.renvelia.devicefingerprint.models.ErrorResponse
import com.renvelia.devicefingerprint.models.SubmitResponse

/** The host's callback for BureauAPI.submit. */
@Keep
interface DataCallback {
    fun onResult(response: SubmitResponse)
    fun onError(errorResponse: ErrorResponse)
}
