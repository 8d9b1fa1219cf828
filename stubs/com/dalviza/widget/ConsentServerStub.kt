// Stand-in for the consent server that the consent widget opens (ConsentFragment.consentUrl): a local
// HTTP server on 127.0.0.1 (free port).
// GET /?data=<request>&sdk=android decrypts the request (AES/CBC with the widget's key and IV), texts a
// one-time code to the customer's mobile (recorded in [texts]) and serves the consent page; the page's
// script reads the code through the widget's OTP bridges and submits it.
// GET /verify?session=<id>&otp=<code> redirects to /redirectSdk?status=Y&txnid=<client txn id> when the
// code is the session's, else to /redirectSdk?errorcode=401&errormessage=Invalid OTP; a request that
// can't be read redirects to /redirectSdk?errorcode=400&errormessage=Bad request.
package com.dalviza.widget

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class ConsentServerStub(private val apiKey: String = "<API_KEY>") : Closeable {
    /** A text message the server sent. */
    class Sms(val mobile: String, val text: String)

    private class Session(val otp: String, val txnId: String)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val sessions = ConcurrentHashMap<String, Session>()
    private val random = SecureRandom()
    val texts = LinkedBlockingQueue<Sms>()
    val baseUrl: String get() = "http://${server.address.hostString}:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val request = try {
                JSONObject(decrypt(query(exchange).getValue("data")))
            } catch (e: Exception) {
                null
            }
            if (request == null) {
                redirect(exchange, "errorcode=400&errormessage=Bad%20request")
            } else {
                val session = UUID.randomUUID().toString()
                val otp = (100000 + random.nextInt(900000)).toString()
                sessions[session] = Session(otp, request.optString("clienttrnxid"))
                texts.add(Sms(request.optString("aaCustomerMobile"), "$otp is your OTP to approve the consent request"))
                val body = page(session, request.optString("aaCustomerHandleId")).toByteArray()
                exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        server.createContext("/verify") { exchange ->
            val query = query(exchange)
            val session = sessions[query["session"]]
            if (session != null && session.otp == query["otp"]) {
                sessions.remove(query["session"])
                redirect(exchange, "status=Y&txnid=${session.txnId}")
            } else {
                redirect(exchange, "errorcode=401&errormessage=Invalid%20OTP")
            }
        }
        server.start()
    }

    private fun decrypt(data: String): String {
        val key = MessageDigest.getInstance("SHA-256").digest(apiKey.toByteArray()).copyOf(16)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec("globalaesvectors".toByteArray()))
        return String(cipher.doFinal(Base64.getUrlDecoder().decode(data)))
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun redirect(exchange: HttpExchange, query: String) {
        exchange.responseHeaders.add("Location", "$baseUrl/redirectSdk?$query")
        exchange.sendResponseHeaders(302, -1)
        exchange.close()
    }

    private fun page(session: String, handle: String) = """<!DOCTYPE html>
<html><head><meta name="viewport" content="width=device-width"></head>
<body style="background:#272239;color:#fff;font-family:sans-serif">
<h3>Approve sharing your account data with ${handle.replace("<", "&lt;")}</h3>
<form action="/verify"><input type="hidden" name="session" value="$session">
<input id="otp" name="otp" placeholder="OTP"><button>Approve</button></form>
<script>
WebAppBridge.myAndroidMethod('consent_page', 'loaded');
var timer = setInterval(function () {
  var code = (OtpFetchBridge.FetchOtp().match(/\d{6}/) || [])[0];
  if (code) { clearInterval(timer); document.getElementById('otp').value = code; document.forms[0].submit(); }
}, 1000);
window.addEventListener('message', function (e) {
  if (e.data.key == 'backicon') document.querySelector('h3').textContent = 'Press back again to leave';
});
</script></body></html>"""

    override fun close() = server.stop(0)
}
