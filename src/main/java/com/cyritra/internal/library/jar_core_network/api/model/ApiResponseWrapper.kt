package com.cyritra.internal.library.jar_core_network.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The back end's envelope around every answer: the payload, or the error's message and details. */
@Serializable
data class ApiResponseWrapper<T>(
    val success: Boolean = false,
    val data: T? = null,
    val errorMessage: String? = null,
    val errorBody: JsonElement? = null,
)
