/*
 * Checks responses from one production host and rejects any that are not JSON, but only while a
 * remote config flag is set to the accept-and-logging mode. invoke checks the host first, so
 * remote config is read only for that host's responses. It then reads the flag and finally the
 * content type. rejectResponse builds an exception carrying diagnostic entries, logs it, cancels
 * the response and throws.
 */
package com.cyritra.app.core_network.di.module

import com.cyritra.app.core_network.util.HandleNonTranformationException
import com.cyritra.app.core_remote_config.RemoteConfigApi
import com.cyritra.app.core_remote_config.RemoteConfigParam
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.cancel
import timber.log.Timber
import java.util.concurrent.CancellationException

class ContentTypeCheckFunction(
    private val remoteConfig: RemoteConfigApi,
) {

    /**
     * Returns normally when the host differs, the flag has another value or the type matches JSON;
     * a text/html response from that host with the flag set ends in rejectResponse throwing.
     */
    suspend operator fun invoke(response: HttpResponse) {
        val host = response.request.url.host
        if (host == "prod.service.example") {
            // Any other config value, including the other HandleNonTranformationException modes,
            // leaves the response unchecked.
            if (remoteConfig.getValue(
                    RemoteConfigParam.SHOULD_HANDLE_UNSUPPORTED_CONTENT_TYPE, Int::class
                ) == HandleNonTranformationException.BOTH_ACCEPT_AND_LOGGING.value
            ) {
                // JSON with parameters (charset) passes; a response with no content type fails the
                // call too.
                if (response.contentType()?.match(ContentType.Application.Json) != true) {
                    rejectResponse(response)
                }
            }
        }
    }

    // Logs the unexpected content type, cancels the response and fails the call
    private fun rejectResponse(response: HttpResponse) {
        val traceId = response.headers["X-Trace-Id"]
        val request = response.request
        val headerData = response.headers["Content-Type"] ?: "EMPTY"
        // The thrown type is the one kotlinx.coroutines treats as cancellation, so the calling
        // coroutine sees a cancellation rather than an ordinary failure.
        val exception = CancellationException(
            "Content Type null"
        ).apply {
            // The trace entry is added only when the response carries that header.
            if (traceId != null) {
                ExceptionMetadata.addEntry(this, "X-Trace-ID", traceId, "TRACE", 0)
            }
            ExceptionMetadata.addEntry(this, "URL", request.url.toString(), "URL", 0)
            // Type and subtype are joined with no separator, so text/html is recorded as texthtml.
            ExceptionMetadata.addEntry(
                this,
                "Content-Type",
                "${response.contentType()?.contentType}${response.contentType()?.contentSubtype}",
                "Content-Type",
                0
            )
            ExceptionMetadata.addEntry(this, "Content-Type-Header", headerData, "Content-Type-Header", 0)
        }

        Timber.tag("NETWORK INTERCEPTOR")
        Timber.d(exception)
        exception.printStackTrace()
        // The response, its call and its request are each cancelled before the throw.
        response.cancel()
        response.call.cancel()
        response.call.request.cancel()
        throw exception
    }
}
