/*
 * Writes and reads BrokenClaimView through kotlinx.serialization using a descriptor with three
 * optional elements. serialize writes an element when it is non-null or when the format asks for
 * defaults. deserialize reads elements in whatever order the decoder reports them. The title goes
 * through StringSerializer and the header through HeaderSerializer. The claims use the serializer
 * held at index 1 of BrokenClaimView.childSerializers, so that array must stay aligned with this
 * descriptor's indexes. The decoder records which elements arrived in a bit mask and passes it
 * first to the BrokenClaimView constructor.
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
object BrokenClaimViewSerializer : GeneratedSerializer<BrokenClaimView> {
    /**
     * The element order here fixes the indexes 0 to 2 used by serialize, childSerializers and
     * deserialize. The true flag marks each element optional, so input may leave any of them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.streak.BrokenClaimView", this, 3).apply {
            addElement("title", true)
            addElement("claims", true)
            addElement("streaksHeader", true)
        }

    override fun serialize(encoder: Encoder, value: BrokenClaimView) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null title is skipped unless shouldEncodeElementDefault returns true. In that case the
        // output carries an explicit null for it.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.claims != null) output.encodeNullableSerializableElement(descriptor, 1, BrokenClaimView.childSerializers[1], value.claims)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.streaksHeader != null) output.encodeNullableSerializableElement(descriptor, 2, HeaderSerializer, value.streaksHeader)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable, BrokenClaimView.childSerializers[1].nullable,
        HeaderSerializer.nullable)

    override fun deserialize(decoder: Decoder): BrokenClaimView {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = BrokenClaimView.childSerializers
        var title: String? = null
        var claims: List<Claim?>? = null
        var header: BrokenClaimView.Header? = null
        // bit mask of the elements read from the input
        var seen = 0
        var reading = true
        // Loops until decodeElementIndex returns -1. Each read passes the value held so far as the
        // previous value.
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
                    seen = seen or 1
                }

                1 -> {
                    // Per the declared type, the list itself and each of its items may be null.
                    claims = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, childSerializers[1], claims)
                    seen = seen or 2
                }

                2 -> {
                    header = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, HeaderSerializer, header)
                    seen = seen or 4
                }

                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // With title and header present but claims absent, seen is 1 or 4 = 5. This tells the
        // constructor which fields came from the input.
        return BrokenClaimView(seen, title, claims, header)
    }
}
