package com.cyritra.internal.library.jar_core_network.api.model

/** What a failed call left behind, as the session code logs it ("errorCode::errorMessage::body"). */
data class ExceptionData(val details: String)
