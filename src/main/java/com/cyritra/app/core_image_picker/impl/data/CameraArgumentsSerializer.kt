/*
 * Serializes and deserializes CameraArguments by hand with kotlinx.serialization, as a structure
 * of six elements at fixed indices. The descriptor fixes names and indices, which must match the
 * branches in deserialize, the order in childSerializers and the indices in serialize. deserialize
 * accepts elements in any order, marks each in a bitmask and rejects input that lacks a required
 * element. serialize writes elements by index and leaves out kycFeatureFlowType when it holds
 * UNKNOWN. The file-level suppression allows the library's internal helpers to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_image_picker.impl.data

import com.cyritra.app.core_base.shared.data.dto.KycFeatureFlowType
import com.cyritra.app.core_image_picker.api.data.CameraType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CameraArgumentsSerializer : GeneratedSerializer<CameraArguments> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_image_picker.impl.data.CameraArguments", this, 6).apply {
        addElement("cameraType", false)
        addElement("docType", false)
        addElement("fromScreen", false)
        // The only optional element, so input may omit it and deserialize falls back to UNKNOWN.
        addElement("kycFeatureFlowType", true)
        addElement("kycDocType", false)
        addElement("kycUploadType", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): CameraArguments {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decodedCameraType: CameraType? = null
        var decodedDocType: String? = null
        var decodedFromScreen: String? = null
        var decodedKycFeatureFlowType: KycFeatureFlowType? = null
        var decodedKycDocType: String? = null
        var decodedKycUploadType:String? = null
        // One bit per decoded element index
        var seen = 0
        // decodeElementIndex returns -1 once the structure has no more elements; an index above 5
        // raises SerializationException.
        loop@ while (true) {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    decodedCameraType = compositeDecoder.decodeSerializableElement(descriptor, i, serializer<CameraType>(), decodedCameraType)
                    seen = seen or 1
                }
                1 -> {
                    decodedDocType = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 2
                }
                2 -> {
                    decodedFromScreen = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 4
                }
                3 -> {
                    decodedKycFeatureFlowType = compositeDecoder.decodeSerializableElement(descriptor, i, serializer<KycFeatureFlowType>(), decodedKycFeatureFlowType)
                    seen = seen or 8
                }
                4 -> {
                    decodedKycDocType = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 0x10
                }
                5 -> {
                    decodedKycUploadType = compositeDecoder.decodeStringElement(descriptor, i)
                    seen = seen or 0x20
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Every element except kycFeatureFlowType is required
        if ((seen and 0x37) != 0x37) {
            // Example: input with every element except fromScreen gives seen = 0x3B, and 0x3B and
            // 0x37 = 0x33, so bit 0x04 is absent and the library reports fromScreen as missing.
            throwMissingFieldException(seen, 0x37, descriptor)
        }
        // The !! operators cannot fail here, because each required bit is set only after its
        // variable is assigned a non-null value and the mask check passed.
        return CameraArguments(
            decodedCameraType!!,
            decodedDocType!!,
            decodedFromScreen!!,
            decodedKycFeatureFlowType?:KycFeatureFlowType.UNKNOWN,
            decodedKycDocType!!,
            decodedKycUploadType!!
        )
    }

    /**
     * Element serializers in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(serializer<CameraType>(), String.serializer(), String.serializer(), serializer<KycFeatureFlowType>(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: CameraArguments) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeSerializableElement(descriptor, 0, serializer<CameraType>(), value.cameraType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.docType)
        compositeEncoder.encodeStringElement(descriptor, 2, value.fromScreen)
        // Writes kycFeatureFlowType when it is not UNKNOWN, or when the format asks for defaults,
        // such as Json with encodeDefaults; otherwise the element is left out and decodes back to
        // UNKNOWN.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.kycFeatureFlowType != KycFeatureFlowType.UNKNOWN) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, serializer<KycFeatureFlowType>(), value.kycFeatureFlowType)
        }
        compositeEncoder.encodeStringElement(descriptor, 4, value.kycDocType)
        compositeEncoder.encodeStringElement(descriptor, 5, value.kycUploadType)

        compositeEncoder.endStructure(descriptor)
    }
}
