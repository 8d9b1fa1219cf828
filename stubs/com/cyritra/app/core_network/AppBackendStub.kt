// Stand-in for the app's back end (its servers can't be reached here): a local HTTP server on
// 127.0.0.1 (free port) that keeps sessions. POST /v1/api/refresh/get/accessToken trades a live
// refresh token for a new token pair (the old pair dies; an unknown token gets 403). Every other
// path is a resource that needs a live bearer access token (401 otherwise). Answers use the back
// end's envelope {success, data, errorMessage}, as JSON, or as plain text when the Accept header
// asks for text only. While `unavailable`, every call answers 503. Each request is recorded.
package com.cyritra.app.core_network

import com.cyritra.app.core_network.model.UpdateTokenWrapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

class AppBackendStub : Closeable {
    /** A request as received: method, path and headers (names in the server's spelling). */
    class Request(val method: String, val path: String, val headers: Map<String, List<String>>)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}/"
    val requests = LinkedBlockingQueue<Request>()
    @Volatile var unavailable = false
    var accessTokenLifetimeMs = 10 * 60_000L

    private val accessExpiry = ConcurrentHashMap<String, Long>()
    private val refreshToAccess = ConcurrentHashMap<String, String>()

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
    }

    /** Opens a session, as the login does, and returns its tokens. */
    fun openSession(): UpdateTokenWrapper {
        val tokens = UpdateTokenWrapper(
            "at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), System.currentTimeMillis() + accessTokenLifetimeMs
        )
        accessExpiry[tokens.accessToken] = tokens.tokenExpiryTime!!
        refreshToAccess[tokens.refreshToken] = tokens.accessToken
        return tokens
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests.add(Request(exchange.requestMethod, path, exchange.requestHeaders.toMap()))
        if (unavailable) return exchange.reply(503, error("Service unavailable"))
        if (exchange.requestMethod == "POST" && path == "/v1/api/refresh/get/accessToken") {
            val body = exchange.requestBody.readBytes().decodeToString()
            val refreshToken = runCatching { Json.parseToJsonElement(body).jsonObject["refreshToken"]?.jsonPrimitive?.contentOrNull }.getOrNull()
            val oldAccess = refreshToken?.let { refreshToAccess.remove(it) }
                ?: return exchange.reply(403, error("Invalid refresh token"))
            accessExpiry.remove(oldAccess)
            return exchange.reply(200, success(Json.encodeToJsonElement(openSession())))
        }
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val expiry = bearer?.let { accessExpiry[it] }
        if (expiry == null || expiry <= System.currentTimeMillis()) {
            exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
            return exchange.reply(401, error("Invalid access token"))
        }
        exchange.reply(200, success(buildJsonObject { put("path", path); put("expiresAt", expiry) }))
    }

    private fun success(data: JsonElement) = buildJsonObject { put("success", true); put("data", data) }

    private fun error(message: String) = buildJsonObject { put("success", false); put("data", JsonNull); put("errorMessage", message) }

    private fun HttpExchange.reply(status: Int, body: JsonElement) {
        val accept = requestHeaders["Accept"].orEmpty().joinToString(",")
        val textOnly = accept.isNotEmpty() && "json" !in accept && "*/*" !in accept
        responseHeaders.add("Content-Type", if (textOnly) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        val bytes = body.toString().encodeToByteArray()
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.write(bytes)
    }

    override fun close() = server.stop(0)
}
