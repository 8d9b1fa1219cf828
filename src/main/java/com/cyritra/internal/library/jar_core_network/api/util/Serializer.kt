package com.cyritra.internal.library.jar_core_network.api.util

import kotlinx.serialization.json.Json

/** The app's JSON serializer, handed to the screens that decode their arguments. */
class Serializer(@PublishedApi internal val json: Json) {
    inline fun <reified T> decodeFromString(string: String): T = json.decodeFromString(string)

    inline fun <reified T> encodeToString(value: T): String = json.encodeToString(value)
}
