package com.cyritra.internal.library.jar_core_network.impl

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Interceptor

/** The OkHttp engine that the app's clients share, with the app's interceptors. */
class HttpEngineProvider(private val interceptors: List<Interceptor> = emptyList()) {
    val engine: HttpClientEngine by lazy {
        OkHttp.create { interceptors.forEach { addInterceptor(it) } }
    }
}
