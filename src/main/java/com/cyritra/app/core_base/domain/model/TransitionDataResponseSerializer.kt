/*
 * Reads and writes TransitionDataResponse as a five-element structure in which every element is
 * optional and nullable. Element 0 is keyed icon but fills the infographic property, while the
 * other keys match their property names. Decoding leaves any absent element null and makes no
 * missing-field check, so an empty object yields a response with all five properties null.
 * Encoding handles elements in index order. Each one is written unconditionally when the encoder
 * asks for default values; otherwise a null value is skipped, so null is treated as the default.
 * The userIcons element takes its serializer from TransitionDataResponse.childSerializers().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import com.cyritra.app.core_base.domain.model.SavingsGoalResponse.TransitionDataResponse
import com.cyritra.app.core_base.domain.model.card_library.Infographic
import com.cyritra.app.core_base.domain.model.card_library.InfographicSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TransitionDataResponseSerializer : GeneratedSerializer<TransitionDataResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.SavingsGoalResponse.TransitionDataResponse", TransitionDataResponseSerializer, 5).apply {
            // true marks each element as optional, so deserialize accepts input that leaves out
            // any of them.
            addElement("icon", true)
            addElement("title", true)
            addElement("primaryDescription", true)
            addElement("userIcons", true)
            addElement("secondaryDescription", true)
        }

    /**
     * The order must match the descriptor indexes, and index 3 wraps the class's own userIcons
     * serializer as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val responseSerializers = TransitionDataResponse.childSerializers()
        return arrayOf(
            InfographicSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (responseSerializers[3] as KSerializer<Any>).nullable,
            String.serializer().nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): TransitionDataResponse {
        // Fetched once so that the userIcons case can take entry 3 without another lookup.
        val responseSerializers = TransitionDataResponse.childSerializers()
        var infographic: Infographic? = null
        var title: String? = null
        var primaryDescription: String? = null
        var userIcons: List<String>? = null
        var secondaryDescription: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var readNext: Boolean
        readNext = true
        while (readNext) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readNext= false
                // The icon key decodes into the infographic local.
                0 -> infographic= input.decodeNullableSerializableElement(descriptor, 0, InfographicSerializer, infographic)
                1 -> title= input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                2 -> primaryDescription= input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), primaryDescription)
                // The cast gives the shared serializer the List<String> type that userIcons needs.
                3 -> userIcons= input.decodeNullableSerializableElement(descriptor, 3, responseSerializers[3] as KSerializer<List<String>>, userIcons)
                4 -> secondaryDescription= input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), secondaryDescription)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // No bitmask is kept because every element is optional, so any element that was not read
        // simply stays null.
        input.endStructure(descriptor)
        return TransitionDataResponse(infographic, title, primaryDescription, userIcons, secondaryDescription)
    }

    override fun serialize(encoder: Encoder, value: TransitionDataResponse) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault reports whether default values must still be written. When it
        // returns false, a null infographic is left out entirely.
        val encodeIconDefault = output.shouldEncodeElementDefault(descriptor, 0)
        if (!encodeIconDefault) {
            val icon = value.infographic
            // For example, when defaults are not requested, infographic = null writes no icon key,
            // and decoding that output leaves infographic null again.
            if (icon != null) {
                val iconSerializer = InfographicSerializer
                val iconValue = icon
                output.encodeNullableSerializableElement(descriptor, 0, iconSerializer, iconValue)
            }
        } else {
            // Defaults are requested here, so icon is written even when it is null.
            val iconSerializer = InfographicSerializer
            val iconValue = value.infographic
            output.encodeNullableSerializableElement(descriptor, 0, iconSerializer, iconValue)
        }
        // Title follows the same rule as icon: it is skipped when null unless defaults are
        // requested.
        val encodeTitleDefault = output.shouldEncodeElementDefault(descriptor, 1)
        if (!encodeTitleDefault) {
            val title = value.title
            if (title != null) {
                val titleSerializer = String.serializer()
                val titleValue = title
                output.encodeNullableSerializableElement(descriptor, 1, titleSerializer, titleValue)
            }
        } else {
            val titleSerializer = String.serializer()
            val titleValue = value.title
            output.encodeNullableSerializableElement(descriptor, 1, titleSerializer, titleValue)
        }
        // The same null-skipping rule applies to primaryDescription at index 2.
        val encodePrimaryDescriptionDefault = output.shouldEncodeElementDefault(descriptor, 2)
        if (!encodePrimaryDescriptionDefault) {
            val primaryDescription = value.primaryDescription
            if (primaryDescription != null) {
                val primaryDescriptionSerializer = String.serializer()
                val primaryDescriptionValue = primaryDescription
                output.encodeNullableSerializableElement(descriptor, 2, primaryDescriptionSerializer, primaryDescriptionValue)
            }
        } else {
            val primaryDescriptionSerializer = String.serializer()
            val primaryDescriptionValue = value.primaryDescription
            output.encodeNullableSerializableElement(descriptor, 2, primaryDescriptionSerializer, primaryDescriptionValue)
        }
        val encodeUserIconsDefault = output.shouldEncodeElementDefault(descriptor, 3)
        if (!encodeUserIconsDefault) {
            val userIcons = value.userIcons
            if (userIcons != null) {
                // The serializer is looked up from childSerializers on each call and cast to Any?
                // so it fits the nullable element encoder.
                val userIconsSerializer = TransitionDataResponse.childSerializers()[3] as KSerializer<Any?>
                val userIconsValue = userIcons
                output.encodeNullableSerializableElement(descriptor, 3, userIconsSerializer, userIconsValue)
            }
        } else {
            val userIconsSerializer = TransitionDataResponse.childSerializers()[3] as KSerializer<Any?>
            val userIconsValue = value.userIcons
            output.encodeNullableSerializableElement(descriptor, 3, userIconsSerializer, userIconsValue)
        }
        // secondaryDescription at index 4 is the last element and follows the same null rule.
        val encodeSecondaryDescriptionDefault = output.shouldEncodeElementDefault(descriptor, 4)
        if (!encodeSecondaryDescriptionDefault) {
            val secondaryDescription = value.secondaryDescription
            if (secondaryDescription != null) {
                val secondaryDescriptionSerializer = String.serializer()
                val secondaryDescriptionValue = secondaryDescription
                output.encodeNullableSerializableElement(descriptor, 4, secondaryDescriptionSerializer, secondaryDescriptionValue)
            }
        } else {
            val secondaryDescriptionSerializer = String.serializer()
            val secondaryDescriptionValue = value.secondaryDescription
            output.encodeNullableSerializableElement(descriptor, 4, secondaryDescriptionSerializer, secondaryDescriptionValue)
        }
        // Leaving elements out never breaks reading this output back, because each one is optional
        // and defaults to null in deserialize.
        output.endStructure(descriptor)
    }
}
