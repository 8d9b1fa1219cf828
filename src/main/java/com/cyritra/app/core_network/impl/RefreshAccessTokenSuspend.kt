/*
 * Requests a new access token with a stored refresh token through the client held by
 * HttpClientHolder. invoke first clears every bearer provider's cached tokens. It then POSTs the
 * refresh token as JSON with the auth circuit breaker set, and maps the outcome into a
 * RestClientResult. Non-200 statuses and thrown exceptions go to the holder's handlers, while a
 * 200 body is decoded as ApiResponseWrapper<UpdateTokenWrapper>.
 */
package com.cyritra.app.core_network.impl

import com.cyritra.app.core_network.model.UpdateTokenWrapper
import com.cyritra.internal.library.jar_core_network.api.model.ApiResponseWrapper
import com.cyritra.internal.library.jar_core_network.api.model.RestClientResult
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.plugins.auth.authProviders
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.takeFrom
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

internal class RefreshAccessTokenSuspend(
    private val clientHolder: HttpClientHolder,
    private val refreshToken: String
) {
    suspend operator fun invoke(): RestClientResult<ApiResponseWrapper<UpdateTokenWrapper>> {
        // clear first
        val httpClient = clientHolder.httpClient
        httpClient.authProviders
            .filterIsInstance<BearerAuthProvider>()
            .forEach { provider ->
                provider.clearToken()
            }
        // Declared outside the try so the catch can hand handleException the response received, or
        // null if the request itself threw.
        var httpResponse: HttpResponse? = null
        try {
            httpResponse = httpClient.request {
                // With this attribute the Auth plugin skips the request: no bearer header is added
                // and a 401 does not start another refresh.
                attributes.put(AuthCircuitBreaker, Unit)
                url {
                    takeFrom("v1/api/refresh/get/accessToken")
                }
                method = HttpMethod.Post
                setBody(
                    buildJsonObject {
                        put("refreshToken", JsonPrimitive(refreshToken))
                    }
                )
            }

            // Only exactly 200 continues; any other status, including 201 or 204, goes to
            // handleUnsuccessfulResponse.
            if (httpResponse.status != HttpStatusCode.OK) return clientHolder.handleUnsuccessfulResponse(httpResponse)


            val responseContent = httpResponse.body<ApiResponseWrapper<UpdateTokenWrapper>>()
            // The wrapper's success flag only decides whether the failure is logged; both branches
            // return a SUCCESS status with the decoded body.
            return if (responseContent.success) {
                RestClientResult(
                    RestClientResult.Status.SUCCESS,
                    responseContent,
                    null,
                    null,
                    false
                )
            } else {
                val e = Exception("API FAILED WITH SUCCESS CODE")
                val url = httpResponse.call.request.url.toString()
                // The body is read again as raw JSON for logging; a missing field yields the text
                // null, and a string field keeps its JSON quotes.
                val success = httpResponse.body<JsonElement>().jsonObject["success"].toString()
                val errorMessage = httpResponse.body<JsonElement>().jsonObject["errorMessage"].toString()
                clientHolder.logApiFailure(clientHolder, e, url, success, errorMessage)
                RestClientResult(
                    RestClientResult.Status.SUCCESS,
                    responseContent,
                    null,
                    null,
                    false
                )
            }
        } catch (e: Exception) {
            return clientHolder.handleException(clientHolder, e, httpResponse)
        }
    }
}
