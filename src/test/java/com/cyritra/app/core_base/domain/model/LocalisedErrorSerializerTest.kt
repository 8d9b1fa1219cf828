package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalisedErrorSerializerTest {
    @Test
    fun decodesDescAsDescriptionAndEncodesTheSameKeysBack() {
        val json = """{"title":"Oops","desc":"Try again"}"""
        val error = Json.decodeFromString(LocalisedErrorSerializer, json)
        assertEquals(LocalisedError(title = "Oops", description = "Try again"), error)
        assertEquals(json, Json.encodeToString(LocalisedErrorSerializer, error))
    }
}
