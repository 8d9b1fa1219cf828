/*
 * Wraps a supplied Json and offers two lazily built variants, and both ignore unknown keys.
 */
package com.cyritra.app.core_base.di

import kotlinx.serialization.json.Json

class SerializationConfig(val json: Json) {

    val lazyLoader = lazy {
        Json(json) { ignoreUnknownKeys = true }
    }
    /**
     * Starts from default settings rather than from json, so apart from ignoreUnknownKeys it keeps
     * none of the settings that the first variant copies.
     */
    val lazyParser = lazy {
        Json { ignoreUnknownKeys = true }
    }
}
