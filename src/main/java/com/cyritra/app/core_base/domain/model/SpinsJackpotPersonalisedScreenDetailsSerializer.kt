/*
 * Converts SpinsJackpotPersonalisedScreenDetails to and from kotlinx.serialization formats by
 * hand, using three nullable strings: assetUrl, text and secondaryImage at indices 0 to 2.
 * serialize writes each one only when it is non-null or the encoder wants defaults. deserialize
 * reads elements in any order, sets one mask bit per element found, and passes the values and the
 * mask to the constructor. Every element uses String.serializer(), so no cached child serializers
 * are consulted.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SpinsJackpotPersonalisedScreenDetailsSerializer : GeneratedSerializer<SpinsJackpotPersonalisedScreenDetails> {
    /**
     * All three elements are marked optional, so none of the keys has to appear in the input for
     * decoding to finish.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.SpinsJackpotPersonalisedScreenDetails", this, 3).apply {
        addElement("assetUrl", true)
        addElement("text", true)
        addElement("secondaryImage", true)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
    
    override fun serialize(encoder: Encoder, value: SpinsJackpotPersonalisedScreenDetails) {
        val output = encoder.beginStructure(descriptor)
        // A null field is left out when defaults are not encoded; for example, text = null with a
        // JSON encoder that does not encode defaults writes only assetUrl and secondaryImage.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.assetUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.assetUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.secondaryImage != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.secondaryImage)
        }
        output.endStructure(descriptor)
    }

    
    override fun deserialize(decoder: Decoder): SpinsJackpotPersonalisedScreenDetails {
        val input = decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 are set for assetUrl, text and secondaryImage respectively.
        var bitMask0 = 0
        var assetUrl: String? = null
        var text: String? = null
        var secondaryImage: String? = null
        var hasMore = true
        while (hasMore) {
            // -1 ends the loop; any index above 2 throws a SerializationException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    hasMore = false
                }
                0 -> {
                    // The current value is passed in as the previous value; it is null unless this
                    // key has already been read.
                    assetUrl = input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            assetUrl
                    )
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    text = input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            text
                    )
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    secondaryImage = input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            String.serializer(),
                            secondaryImage
                    )
                    // An object with only assetUrl and secondaryImage gives bitMask0 = 1 or 4 = 5.
                    bitMask0 = bitMask0 or 4
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)
        // The mask is the second argument, between assetUrl and text.
        return SpinsJackpotPersonalisedScreenDetails(
            assetUrl, 
            bitMask0, 
            text, 
            secondaryImage
        )
    }
    
    /**
     * Returns one nullable String serializer per element, in descriptor order; the descriptor
     * takes its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }
}
