/*
 * Converts StepView.InvestView.Header to and from any kotlinx.serialization format as a structure
 * of three optional, nullable elements: startIconUrl, text and timer. The descriptor fixes each
 * element's name and index, and childSerializers, deserialize and serialize all rely on that same
 * order of 0, 1 and 2. Decoding loops over whatever elements the input holds and keeps the last
 * value seen for each. It also records which indices appeared in a bitmask that is passed to the
 * constructor as seen1. Encoding writes an element only when it is non-null or when the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.cyritra.app.core_base.domain.model.streak

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object InvestViewHeaderSerializer : GeneratedSerializer<StepView.InvestView.Header> {

    /**
     * Every element is optional, so input that lacks any of these keys still decodes, leaving that
     * field null and its bit clear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.cyritra.app.core_base.domain.model.streak.StepView.InvestView.Header",
        this, 3).apply {
        addElement("startIconUrl", isOptional = true)
        addElement("text", isOptional = true)
        addElement("timer", isOptional = true)
    }
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Entries follow the descriptor's index order, and each is wrapped as nullable so that an
     * explicit null in the input decodes to null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(kotlinx.serialization.internal.StringSerializer.nullable, kotlinx.serialization.internal.StringSerializer.nullable,
            LongSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): StepView.InvestView.Header {
        val descriptor = descriptor

        return decoder.decodeStructure(descriptor) {
            var isDone = false
            // bitmask of the elements read from the input
            var bitMask = 0
            var startIconUrl: String? = null
            var text: String? = null
            var timer: Long? = null
            while(!isDone) {
                // Elements may arrive in any order. A repeated index decodes again, and the later
                // value replaces the earlier one. Any index other than DECODE_DONE or 0..2 throws.
                when(val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        isDone = true
                    }
                    0 ->{
                        startIconUrl = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, startIconUrl)
                        bitMask = bitMask or 0b1
                    }
                    1 ->{
                        text = decodeNullableSerializableElement(descriptor, i, kotlinx.serialization.internal.StringSerializer, text)
                        bitMask = bitMask or 0b10
                    }
                    2 ->{
                        timer = decodeNullableSerializableElement(descriptor, i, LongSerializer, timer)
                        bitMask = bitMask or 0b100
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }

            // Bit n is set when element n appeared, even as an explicit null. For example, input
            // holding only text and timer gives 0b110, or 6.
            StepView.InvestView.Header(
                startIconUrl = startIconUrl,
                text = text,
                timer = timer,
                seen1 = bitMask
            )
        }
    }

    override fun serialize(encoder: Encoder, value: StepView.InvestView.Header) {
        val descriptor = descriptor

        // A null field counts as the default and is skipped unless shouldEncodeElementDefault says
        // the format encodes defaults. For example, a Header with only text set writes just the
        // text element when defaults are off.
        encoder.encodeStructure(descriptor) {
            // encode non-mandatory fields
            if(shouldEncodeElementDefault(descriptor, 0) || value.startIconUrl != null) {
                encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, value.startIconUrl)
            }
            if(shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
                encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.text)
            }
            if(shouldEncodeElementDefault(descriptor, 2) || value.timer != null) {
                encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.timer)
            }
        }
    }
}
