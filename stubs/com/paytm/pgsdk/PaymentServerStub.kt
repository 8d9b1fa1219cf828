// Stand-in for the payment server's close-order call: an HTTPS server on 127.0.0.1 (free port) with a
// self-signed certificate (made by the JDK's keytool) that this JVM trusts while the server runs.
// Orders are opened here as the merchant's server would open them, each with its transaction token.
// Billing stand-in: an order stays unpaid; only a test's own markPaid call changes that.
// POST /theia/api/v2/closeOrder?orderId=..&mid=.. closes an unpaid order whose ids and token match, and answers
// the order's state as JSON {orderId, mid, status}.
package com.paytm.pgsdk

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONObject
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class PaymentServerStub : Closeable {
    /** state: "unpaid", "paid" or "closed". */
    private class Order(val mid: String, val token: String) {
        @Volatile var state = "unpaid"
    }

    /** A close-order request as received: its query parameters and its JSON. */
    class Received(val query: Map<String, String>, val json: JSONObject)

    private val orders = ConcurrentHashMap<String, Order>()
    val received = LinkedBlockingQueue<Received>()
    private val password = UUID.randomUUID().toString().toCharArray()
    private val keyFile = File.createTempFile("payment-server", ".p12").apply { delete() }
    private val trustProperties = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType")
    private val savedProperties = trustProperties.associateWith { System.getProperty(it) }
    private val server: HttpsServer

    /** The host setting for PaymentSession: "127.0.0.1:port". */
    val host: String get() = "${server.address.hostString}:${server.address.port}"

    init {
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val made = ProcessBuilder(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-validity", "2",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-storetype", "PKCS12",
            "-keystore", keyFile.path, "-storepass", String(password)).redirectErrorStream(true).start()
        check(made.waitFor() == 0) { made.inputStream.bufferedReader().readText() }
        val keys = KeyStore.getInstance("PKCS12").apply { keyFile.inputStream().use { load(it, password) } }
        val context = SSLContext.getInstance("TLS")
        context.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }.keyManagers, null, null)
        System.setProperty("javax.net.ssl.trustStore", keyFile.path)
        System.setProperty("javax.net.ssl.trustStorePassword", String(password))
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.httpsConfigurator = HttpsConfigurator(context)
        server.createContext("/theia/api/v2/closeOrder") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
                .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val json = JSONObject(exchange.requestBody.bufferedReader().readText())
            received.add(Received(query, json))
            val (code, answer) = closeOrder(query["orderId"], query["mid"], json)
            val bytes = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    /** Opens an unpaid order and returns its transaction token. */
    fun openOrder(mid: String, orderId: String): String =
        UUID.randomUUID().toString().also { orders[orderId] = Order(mid, it) }

    fun markPaid(orderId: String) {
        orders.getValue(orderId).state = "paid"
    }

    private fun closeOrder(orderId: String?, mid: String?, json: JSONObject): Pair<Int, JSONObject> {
        val order = orders[orderId]
        val head = json.optJSONObject("head") ?: JSONObject()
        val body = json.optJSONObject("body") ?: JSONObject()
        val (code, status) = when {
            order == null || order.mid != mid -> 404 to "unknown order"
            body.optString("orderId") != orderId || body.optString("mid") != mid -> 400 to "ids differ"
            head.optString("tokenType") != "TXN_TOKEN" || head.optString("token") != order.token -> 401 to "refused"
            order.state == "paid" -> 200 to "paid"
            else -> {
                order.state = "closed"
                200 to "closed"
            }
        }
        return code to JSONObject().put("orderId", orderId).put("mid", mid).put("status", status)
    }

    override fun close() {
        server.stop(0)
        keyFile.delete()
        savedProperties.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
    }
}
