package com.renvelia.devicefingerprint.models

import androidx.annotation.Keep

/** What a successful submit hands to DataCallback.onResult. */
@Keep
data class SubmitResponse(val message: String)
