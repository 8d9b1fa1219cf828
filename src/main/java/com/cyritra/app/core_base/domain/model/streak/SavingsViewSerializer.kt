/*
 * Converts StepView.SavingsView to and from kotlinx.serialization formats as three optional,
 * nullable string elements: startIconUrl, text and endIconUrl. Descriptor indices 0 to 2 tie the
 * element names to the branches in deserialize and serialize and to the childSerializers array.
 * Decoding builds a presence mask alongside the values and passes both to the constructor.
 * Encoding leaves out null elements unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SavingsViewSerializer : GeneratedSerializer<StepView.SavingsView> {
    /**
     * All three elements are optional, so any subset of keys, including none, decodes without
     * error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.StepView.SavingsView", this, 3).apply {
            addElement("startIconUrl", true)
            addElement("text", true)
            addElement("endIconUrl", true)
        }

    /**
     * There is one nullable String serializer per descriptor index, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): StepView.SavingsView =
        decoder.decodeStructure(descriptor) {
            // Each bit marks an element that was present in the input.
            var bitMask0 = 0
            var startIconUrl: String? = null
            var text: String? = null
            var endIconUrl: String? = null
            while (true) {
                // An index beyond 2 throws a SerializationException, and a duplicate key
                // overwrites its earlier value.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        startIconUrl = decodeNullableSerializableElement(descriptor, 0, String.serializer(), startIconUrl)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        text = decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        endIconUrl = decodeNullableSerializableElement(descriptor, 2, String.serializer(), endIconUrl)
                        bitMask0 = bitMask0 or 0x4
                    }
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            // With only endIconUrl present, the mask is 0x4 and the other two values stay null.
            StepView.SavingsView(
                startIconUrl,
                bitMask0,
                text,
                endIconUrl
            )
        }

    override fun serialize(encoder: Encoder, value: StepView.SavingsView) {
        val desc = descriptor
        encoder.encodeStructure(desc) {
            // Each element is checked on its own, so a view with only text set encodes a single
            // element.
            if (shouldEncodeElementDefault(desc, 0) || value.startIconUrl != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), value.startIconUrl)
            }
            if (shouldEncodeElementDefault(desc, 1) || value.text != null) {
                encodeNullableSerializableElement(desc, 1, String.serializer(), value.text)
            }
            if (shouldEncodeElementDefault(desc, 2) || value.endIconUrl != null) {
                encodeNullableSerializableElement(desc, 2, String.serializer(), value.endIconUrl)
            }
        }
    }


    /**
     * There are no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
