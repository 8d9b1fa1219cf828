/*
 * Converts GoldSipPreCancellationCTAData to and from any kotlinx.serialization format as a
 * structure of six optional, nullable string elements. The descriptor fixes each element's name
 * and index, and childSerializers gives the serializer for each index. Both deserialize and
 * serialize address elements by those same indices, so all three must stay in step. Decoding
 * collects the values plus a bit mask of the keys that arrived, and hands both to the model's
 * constructor. Encoding skips null values unless the format asks for defaults. The file-level
 * suppression lets the code reach members the compiler would otherwise report as not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object GoldSipPreCancellationCTADataSerializer : GeneratedSerializer<GoldSipPreCancellationCTAData> {
    /**
     * Nullable String serializer reported for every element in childSerializers. The decode and
     * encode calls pass the plain String.serializer() instead, because the nullable element
     * functions handle null themselves.
     */
    private val stringSerializer = String.serializer().nullable
    /**
     * The serial name is the model's fully qualified name, and the count of 6 must equal the
     * number of addElement calls. Passing true marks each element optional, so input may leave any
     * of them out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.GoldSipPreCancellationCTAData", this, 6).apply {
        addElement("text", true)
        addElement("backgroundColour", true)
        addElement("deeplink", true)
        addElement("iconUrl", true)
        addElement("borderColour", true)
        addElement("actionType", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        stringSerializer, stringSerializer, stringSerializer,
        stringSerializer, stringSerializer, stringSerializer
    )

    /**
     * Reads keys in whatever order the input gives them until DECODE_DONE. An index outside 0..5
     * ends decoding with SerializationException. If a key repeats, the later decode replaces the
     * earlier value, which is passed in as the previous value.
     */
    override fun deserialize(decoder: Decoder): GoldSipPreCancellationCTAData = decoder.decodeStructure(descriptor) {
        var index = decodeElementIndex(descriptor)
        // Bit i is set once element i has been read
        var bit0 = 0
        var text: String? = null
        var backgroundColour: String? = null
        var deeplink: String? = null
        var iconUrl: String? = null
        var borderColour: String? = null
        var actionType: String? = null
        loop@ while (true) {
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    bit0 = bit0 or 0x01
                    text = decodeNullableSerializableElement(descriptor, 0, String.serializer(), text)
                }
                1 -> {
                    bit0 = bit0 or 0x02
                    backgroundColour = decodeNullableSerializableElement(descriptor, 1, String.serializer(), backgroundColour)
                }
                2 -> {
                    bit0 = bit0 or 0x04
                    deeplink = decodeNullableSerializableElement(descriptor, 2, String.serializer(), deeplink)
                }
                3 -> {
                    bit0 = bit0 or 0x08
                    iconUrl = decodeNullableSerializableElement(descriptor, 3, String.serializer(), iconUrl)
                }
                4 -> {
                    bit0 = bit0 or 0x10
                    borderColour = decodeNullableSerializableElement(descriptor, 4, String.serializer(), borderColour)
                }
                5 -> {
                    bit0 = bit0 or 0x20
                    actionType = decodeNullableSerializableElement(descriptor, 5, String.serializer(), actionType)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
            index = decodeElementIndex(descriptor)
        }
        // Example: input with only text and deeplink sets bit0 to 0x01 or 0x04 = 0x05, and the
        // other four values stay null. The mask is the first constructor argument.
        return@decodeStructure GoldSipPreCancellationCTAData(bit0, text, backgroundColour, deeplink, iconUrl, borderColour, actionType)
    }

    override fun serialize(encoder: Encoder, value: GoldSipPreCancellationCTAData) = encoder.encodeStructure(descriptor) {
        // Each element is written only when the format asks for defaults or the value is non-null,
        // so null is treated as the default. With defaults off, a value holding only actionType
        // writes just that one key.
        if (shouldEncodeElementDefault(descriptor, 0) || value.text != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.text)
        if (shouldEncodeElementDefault(descriptor, 1) || value.backgroundColour != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.backgroundColour)
        if (shouldEncodeElementDefault(descriptor, 2) || value.deeplink != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.deeplink)
        if (shouldEncodeElementDefault(descriptor, 3) || value.iconUrl != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.iconUrl)
        if (shouldEncodeElementDefault(descriptor, 4) || value.borderColour != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.borderColour)
        if (shouldEncodeElementDefault(descriptor, 5) || value.actionType != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.actionType)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
