package com.cyritra.internal.library.jar_core_network.api.model

/**
 * The outcome of one call. [errorCode] is the HTTP status of a failed answer, or null when no answer
 * arrived (the connection failed); [isNetworkError] tells the latter apart.
 */
data class RestClientResult<T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val errorCode: String?,
    val isNetworkError: Boolean,
) {
    enum class Status { SUCCESS, ERROR }
}
