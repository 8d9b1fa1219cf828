/*
 * Converts FirstTransactionWidgetBanner.Drawer to and from a six-field structure whose fields are
 * all optional and nullable. Strings use the built-in serializer, the nested cta goes through
 * FirstTransactionWidgetBannerCtaSerializer, and savingOptions uses the list serializer stored at
 * index 5 of Drawer.serializers. Decoding gathers values into locals plus a presence mask that is
 * passed to the constructor as seen1; encoding writes the non-null fields in index order. The
 * descriptor order, the when branches, the encode calls and childSerializers all share the same
 * six indices.
 */
@file:OptIn(InternalSerializationApi::class)
// Plugin-internal serialization helpers are referenced directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FirstTransactionWidgetBannerDrawerSerializer : GeneratedSerializer<FirstTransactionWidgetBanner.Drawer> {
    /**
     * All six elements are optional, so a missing key leaves its field null and only leaves its
     * mask bit clear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.shared.data.dto.FirstTransactionWidgetBanner.Drawer", this, 6).apply {
        addElement("title", true)
        addElement("backgroundImage", true)
        addElement("cta", true)
        addElement("amountSuffix", true)
        addElement("unitPreference", true)
        addElement("savingOptions", true)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): FirstTransactionWidgetBanner.Drawer {
        // Slot 5 must hold the serializer for the List<Int?> type of savingOptions, because the
        // cast below is unchecked and a wrong entry would only fail during decoding.
        val serializers = FirstTransactionWidgetBanner.Drawer.serializers

        var title: String? = null
        var backgroundImage: String? = null
        var cta: FirstTransactionWidgetBanner.Cta? = null
        var amountSuffix: String? = null
        var unitPreference: String? = null
        var savingOptions: List<Int?>? = null

        decoder.beginStructure(descriptor).let { compositeDecoder ->
            var doDecode = true
            // Bits 0x1 through 0x20 follow indices 0 to 5; input with title, cta and savingOptions
            // gives 0x1 or 0x4 or 0x20 = 0x25 (37).
            var bitField = 0

            while (doDecode) {
                // Indices arrive in input order until DECODE_DONE; any other index falls to the
                // else branch and throws SerializationException.
                when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> doDecode = false
                    0 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), title)
                        bitField = bitField or 0x1
                    }

                    1 -> {
                        backgroundImage = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), backgroundImage)
                        bitField = bitField or 0x2
                    }

                    2 -> {
                        // The nested object is decoded by the Cta serializer; if the key repeats,
                        // the later object replaces the earlier one.
                        cta = compositeDecoder.decodeNullableSerializableElement(descriptor, i, FirstTransactionWidgetBannerCtaSerializer, cta)
                        bitField = bitField or 0x4
                    }

                    3 -> {
                        amountSuffix = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), amountSuffix)
                        bitField = bitField or 0x8
                    }

                    4 -> {
                        unitPreference = compositeDecoder.decodeNullableSerializableElement(descriptor, i, String.serializer(), unitPreference)
                        bitField = bitField or 0x10
                    }

                    5 -> {
                        // Elements of the list may be null, and the whole list may be null or
                        // absent.
                        savingOptions = compositeDecoder.decodeNullableSerializableElement(descriptor, i, serializers[5] as KSerializer<List<Int?>>, savingOptions)
                        bitField = bitField or 0x20
                    }

                    else -> throw SerializationException("An unknown field for index $i")
                }
            }

            // endStructure runs after DECODE_DONE, so the decoder closes the object before the
            // Drawer is built.
            compositeDecoder.endStructure(descriptor)

            // The mask travels as seen1, so the constructor receives which of the six keys were
            // present.
            return FirstTransactionWidgetBanner.Drawer(
                seen1 = bitField,
                title = title,
                backgroundImage = backgroundImage,
                cta = cta,
                amountSuffix = amountSuffix,
                unitPreference = unitPreference,
                savingOptions = savingOptions
            )
        }
    }

    override fun serialize(encoder: Encoder, value: FirstTransactionWidgetBanner.Drawer) {
        encoder.beginStructure(descriptor).let { compositeEncoder ->
            value.run {
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || this.title != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), this.title)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || this.backgroundImage != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), this.backgroundImage)
                }
                // The nested cta is written with the same serializer used to read it, so both
                // directions share its two-field layout.
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || this.cta != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 2, FirstTransactionWidgetBannerCtaSerializer, this.cta)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || this.amountSuffix != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), this.amountSuffix)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || this.unitPreference != null) {
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), this.unitPreference)
                }
                if(compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || this.savingOptions != null) {
                    // Encoding reads Drawer.serializers directly rather than a local copy, with
                    // the same unchecked cast as decoding.
                    compositeEncoder.encodeNullableSerializableElement(descriptor, 5, FirstTransactionWidgetBanner.Drawer.serializers[5] as KSerializer<List<Int?>>, this.savingOptions)
                }
            }

            compositeEncoder.endStructure(descriptor)
        }
    }

    /**
     * The order must match the descriptor; each entry is nullable because every field may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        FirstTransactionWidgetBannerCtaSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        (FirstTransactionWidgetBanner.Drawer.serializers[5] as KSerializer<List<Int?>>).nullable
    )
}
