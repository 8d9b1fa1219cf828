package com.paytm.pgsdk

import android.os.Looper
import androidx.compose.runtime.n
import androidx.compose.runtime.s
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The host's part for the composables: composes them on the Compose stand-in and lets time pass. */
object ComposeHost {
    /** A Lottie file: 360 x 640, one second long. */
    const val LOTTIE_JSON = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":360,"h":640,"nm":"reward","ddd":0,"assets":[],"layers":[]}"""

    /** Composes [content] on a new composer, then runs its first effects. */
    fun render(content: (n) -> Unit): s = s(RuntimeEnvironment.getApplication()).apply {
        compose(content)
        settle(0)
    }

    /** Lets [ms] of time pass on the main thread (effects, animations), then recomposes what changed until settled. */
    fun s.settle(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(ms))
        repeat(10) {
            recompose()
            looper.idle()
        }
    }

    /** Waits (up to 10 s) for work off the main thread until [done], recomposing as it goes. */
    fun s.awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            settle(0)
        }
    }

    /** Serves [LOTTIE_JSON] on 127.0.0.1 (a free port) as the animations' host; its URL, while [block] runs. */
    fun <T> withLottieServer(block: (url: String) -> T): T {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/reward.json") { exchange ->
            val body = LOTTIE_JSON.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            return block("http://127.0.0.1:${server.address.port}/reward.json")
        } finally {
            server.stop(0)
        }
    }
}
