package com.cyritra.app.core_network.impl

import com.cyritra.app.core_network.model.UpdateTokenWrapper
import com.cyritra.app.core_remote_config.RemoteConfigApi
import com.cyritra.internal.library.jar_core_network.api.model.ApiResponseWrapper
import com.cyritra.internal.library.jar_core_network.api.model.RestClientResult
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import timber.log.Timber

/** The client that the session's own calls (the token refresh) go through, and how their failures become results. */
class HttpClientHolder(val httpClient: HttpClient, val remoteConfig: RemoteConfigApi) {

    suspend fun refreshAccessToken(refreshToken: String): RestClientResult<ApiResponseWrapper<UpdateTokenWrapper>> =
        RefreshAccessTokenSuspend(this, refreshToken)()

    /** A non-200 answer: its status is the error code, and the back end's envelope (when it sent one) the data. */
    suspend fun <T> handleUnsuccessfulResponse(response: HttpResponse): RestClientResult<ApiResponseWrapper<T>> {
        val envelope = runCatching { json.decodeFromString<ApiResponseWrapper<JsonElement>>(response.bodyAsText()) }.getOrNull()
        val message = envelope?.errorMessage ?: response.status.description
        logApiFailure(this, Exception("HTTP ${response.status.value}"), response.request.url.toString(), "false", message)
        return RestClientResult(
            RestClientResult.Status.ERROR,
            ApiResponseWrapper(success = false, errorMessage = envelope?.errorMessage, errorBody = envelope?.errorBody),
            message,
            response.status.value.toString(),
            false
        )
    }

    fun logApiFailure(holder: HttpClientHolder, e: Exception, url: String, success: String, errorMessage: String) {
        Timber.tag(TAG).e(e, "%s failed: success=%s errorMessage=%s", url, success, errorMessage)
    }

    /** A call that threw: with an answer its status is the error code; without one the code is null (a network error). */
    fun <T> handleException(holder: HttpClientHolder, e: Exception, response: HttpResponse?): RestClientResult<T> {
        holder.logApiFailure(holder, e, response?.request?.url?.toString().orEmpty(), "null", e.message.orEmpty())
        return RestClientResult(RestClientResult.Status.ERROR, null, e.message, response?.status?.value?.toString(), response == null)
    }

    private companion object {
        const val TAG = "NETWORK_API_LOG_TAG"
        val json = Json { ignoreUnknownKeys = true }
    }
}
