package com.cyritra.app.core_network

import com.cyritra.app.core_network.di.module.ContentTypeCheckFunction
import io.ktor.client.HttpClient
import io.ktor.client.engine.ProxyBuilder
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.Url
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import java.util.concurrent.CancellationException

/** The service host's answers that are not JSON fail the call while the flag says so (2). */
class ContentTypeCheckTest {
    private val backend = AppBackendStub()

    @After
    fun stop() = backend.close()

    // The service host is reached through the local back end, acting as its proxy.
    private fun status(flag: Int, type: ContentType, url: String = "http://prod.service.example/v1/api/user") = runBlocking {
        val check = ContentTypeCheckFunction(NetworkSessionTest.remoteConfig(flag))
        HttpClient(OkHttp) {
            engine { proxy = ProxyBuilder.http(Url(backend.baseUrl)) }
            HttpResponseValidator { validateResponse { check(it) } }
        }.use { it.get(url) { accept(type) }.status.value }
    }

    @Test
    fun nonJsonAnswerOfTheServiceHostIsRejectedOnlyUnderFlag2() {
        assertEquals(401, status(2, ContentType.Application.Json))
        assertEquals(401, status(0, ContentType.Text.Plain))
        assertEquals(401, status(2, ContentType.Text.Plain, "http://prod.app.example/v1/api/user"))
        try {
            status(2, ContentType.Text.Plain)
            fail("a text answer passed")
        } catch (e: CancellationException) {
            assertEquals("Content Type null", e.message)
            val notes = e.suppressed.map { it.message }
            assertTrue(notes.toString(), "[URL] URL: http://prod.service.example/v1/api/user" in notes)
            assertTrue(notes.toString(), "[Content-Type-Header] Content-Type-Header: text/plain; charset=utf-8" in notes)
        }
    }
}
