// Stand-in for the ad server's tracker and media URLs: a local HTTP server on 127.0.0.1 (free port).
// GET /track/... answers 204 and records the ping; GET /media/<n> serves n bytes of media; else 404.
package com.inmobi.media

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

class AdServerStub : Closeable {
    /** A ping as received: its path and query, and its request headers. */
    class Ping(val uri: String, val headers: Map<String, List<String>>)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val pings = LinkedBlockingQueue<Ping>()
    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}"

    init {
        server.createContext("/track") { exchange ->
            pings.add(Ping(exchange.requestURI.toString(), exchange.requestHeaders.toMap()))
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.createContext("/media/") { exchange ->
            val size = exchange.requestURI.path.substringAfterLast('/').toLongOrNull()
            if (size == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, size)
                exchange.responseBody.use { body ->
                    val chunk = ByteArray(8192)
                    var left = size
                    while (left > 0) {
                        val n = minOf(left, chunk.size.toLong()).toInt()
                        body.write(chunk, 0, n)
                        left -= n
                    }
                }
            }
            exchange.close()
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
