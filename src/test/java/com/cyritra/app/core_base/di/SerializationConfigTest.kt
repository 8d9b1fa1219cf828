package com.cyritra.app.core_base.di

import com.cyritra.app.core_base.common.ContactListFeatureType
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

@Serializable
private data class Feature(val type: ContactListFeatureType)

class SerializationConfigTest {
    @Test
    fun loaderKeepsTheGivenSettingsParserDoesNotAndBothIgnoreUnknownKeys() {
        val config = SerializationConfig(Json { isLenient = true })

        assertEquals(Feature(ContactListFeatureType.DUO), config.lazyLoader.value.decodeFromString<Feature>("{type: DUO, extra: 1}"))
        assertEquals(Feature(ContactListFeatureType.REFERRALS), config.lazyParser.value.decodeFromString<Feature>("""{"type":"REFERRALS","extra":1}"""))
        assertThrows(SerializationException::class.java) { config.lazyParser.value.decodeFromString<Feature>("{type: DUO}") }
    }
}
