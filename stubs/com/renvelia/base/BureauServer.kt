// Stand-in for the device-fingerprint SDK's servers: a JDK HttpServer on 127.0.0.1 (a free port) that
// takes the device-data upload (POST v1/deviceService/deviceData/android) and answers one-tap login
// (GET v1/auth/authenticate). The host points Environment.baseUrl at baseUrl. It knows one client id and,
// as the mobile operator would, the line (lineMsisdn) the device's requests arrive on.
package com.renvelia.base

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Collections

class BureauServer(private val clientId: String, private val lineMsisdn: Long) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val received = Collections.synchronizedList(mutableListOf<JsonObject>())

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    /** The device data accepted so far, oldest first. */
    val deviceData: List<JsonObject> get() = synchronized(received) { received.toList() }

    init {
        server.createContext("/v1/deviceService/deviceData/android") { exchange -> reply(exchange, deviceData(exchange)) }
        server.createContext("/v1/auth/authenticate") { exchange -> reply(exchange, authenticate(exchange)) }
        server.start()
    }

    private fun deviceData(exchange: HttpExchange): Pair<Int, String> {
        val headers = exchange.requestHeaders
        if (exchange.requestMethod != "POST") return 405 to "POST only"
        if (headers.getFirst("X-Bureau-Auth-Credential-ID") != clientId) return 401 to "Unknown credential id"
        if (headers.getFirst("x-bureau-api-version").isNullOrEmpty()) return 400 to "No API version"
        val data = try {
            val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            JsonParser.parseString(body.get("payload").asString).asJsonObject
        } catch (e: Exception) {
            return 400 to "Unreadable device data"
        }
        if (data.get("sessionId")?.asString.isNullOrEmpty()) return 400 to "No session id"
        received += data
        return 200 to ""
    }

    private fun authenticate(exchange: HttpExchange): Pair<Int, String> {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }
        val msisdn = query["msisdn"]?.toLongOrNull()
        val (code, message) = when {
            query["clientId"] != clientId -> 401 to "Unknown client id"
            query["correlationId"].isNullOrEmpty() || msisdn == null -> 422 to "Missing correlation id or msisdn"
            msisdn != lineMsisdn -> 400 to "The request did not come from this number's network"
            else -> 200 to "Verified"
        }
        return code to JsonObject().apply { addProperty("message", message) }.toString()
    }

    private fun reply(exchange: HttpExchange, answer: Pair<Int, String>) {
        val bytes = answer.second.toByteArray()
        exchange.sendResponseHeaders(answer.first, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
