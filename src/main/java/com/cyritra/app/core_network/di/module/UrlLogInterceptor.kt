package com.cyritra.app.core_network.di.module

import okhttp3.Interceptor
import okhttp3.Response

class UrlLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The URL string is built but not used
        chain.request().url.toUri().toString()
        // Passes the request on unchanged and returns the response as is.
        return chain.proceed(chain.request())
    }
}
