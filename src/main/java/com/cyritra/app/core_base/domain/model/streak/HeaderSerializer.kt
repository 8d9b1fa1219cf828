/*
 * Writes and reads BrokenClaimView.Header, which has three optional strings, following the same
 * pattern as BrokenClaimViewSerializer, which calls it for its header element. serialize writes
 * each string only when it is non-null or when the format asks for defaults. deserialize reads
 * elements in whatever order the decoder reports them. The bit mask of elements read is passed to
 * the Header constructor as its second argument, after startIconUrl. Any change to that
 * constructor must keep this argument order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object HeaderSerializer : GeneratedSerializer<BrokenClaimView.Header> {
    /**
     * Indexes 0, 1 and 2 here are the ones hard-coded in serialize, childSerializers and
     * deserialize. Reordering the elements means changing all three.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.BrokenClaimView.Header", this, 3).apply {
            addElement("startIconUrl", true)
            addElement("text", true)
            addElement("timer", true)
        }

    override fun serialize(encoder: Encoder, value: BrokenClaimView.Header) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.startIconUrl != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.startIconUrl)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.text)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.timer != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.timer)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    override fun deserialize(decoder: Decoder): BrokenClaimView.Header {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var startIconUrl: String? = null
        var text: String? = null
        var timer: String? = null
        // bit mask of the elements read from the input
        var seen = 0
        var reading = true
        while (reading) {
            // -1 ends the structure, and any index other than 0 to 2 throws
            // SerializationException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    startIconUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, startIconUrl)
                    seen = seen or 1
                }

                1 -> {
                    text = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, text)
                    seen = seen or 2
                }

                2 -> {
                    timer = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, timer)
                    seen = seen or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // If only text and timer arrive, seen is 2 or 4 = 6 and startIconUrl stays null.
        return BrokenClaimView.Header(startIconUrl, seen, text, timer)
    }
}
