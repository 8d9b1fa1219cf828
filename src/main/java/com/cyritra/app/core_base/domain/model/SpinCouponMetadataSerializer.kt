@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SpinCouponMetadataSerializer : GeneratedSerializer<SpinCouponMetadata> {
  /**
   * Ten elements. Their index order fixes the mask bits in deserialize and the write order in
   * serialize. Indices 3 and 4 are String lists, 6 (validity) is the only Long, and the rest are
   * Strings.
   */
  private val descriptor0: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.SpinCouponMetadata", this, 10).apply {
    addElement("message", false)
    addElement("couponName", false)
    addElement("title", false)
    addElement("titleTextList", false)
    addElement("personalisedJackpotScreenTitle", false)
    addElement("description", false)
    addElement("validity", false)
    addElement("textColor", false)
    addElement("containerBgColor", false)
    addElement("strokeColor", false)
  }

  override val descriptor: SerialDescriptor = descriptor0

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): SpinCouponMetadata {
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: List<String>? = null
    var local5: List<String>? = null
    var local6: String? = null
    var local7: Long? = null
    var local8: String? = null
    var local9: String? = null
    var local10: String? = null
    // Bit mask of the elements that were present in the input
    val bitMask0 = decoder.decodeStructure(descriptor0) {
      var flag: Int = 0
      while (true) {
        val index = decodeElementIndex(descriptor0)
        when(index) {
          -1 -> break
          // Bit n marks element n as present. For example, input with only message and validity
          // gives 0b1000001 = 65.
          0 -> {
            local1 = decodeNullableSerializableElement(descriptor0, 0, String.serializer(),
                local1)
            flag = flag or 0b1

          }
          1 -> {
            local2 = decodeNullableSerializableElement(descriptor0, 1, String.serializer(),
                local2)
            flag = flag or 0b10

          }
          2 -> {
            local3 = decodeNullableSerializableElement(descriptor0, 2, String.serializer(),
                local3)
            flag = flag or 0b100

          }
          // Both list elements decode through the serializers in
          // SpinCouponMetadata.childSerializers. The casts are unchecked, so the element type
          // rests on those entries.
          3 -> {
            local4 = decodeNullableSerializableElement(descriptor0, 3,
                SpinCouponMetadata.childSerializers[3] as KSerializer<Any>, local4) as List<String>?
            flag = flag or 0b1000

          }
          4 -> {
            local5 = decodeNullableSerializableElement(descriptor0, 4,
                SpinCouponMetadata.childSerializers[4] as KSerializer<Any>, local5) as List<String>?
            flag = flag or 0b10000

          }
          5 -> {
            local6 = decodeNullableSerializableElement(descriptor0, 5, String.serializer(),
                local6)
            flag = flag or 0b100000

          }
          // validity must decode as a Long. A value that does not fit that type fails here.
          6 -> {
            local7 = decodeNullableSerializableElement(descriptor0, 6, Long.serializer(),
                local7)
            flag = flag or 0b1000000

          }
          7 -> {
            local8 = decodeNullableSerializableElement(descriptor0, 7, String.serializer(),
                local8)
            flag = flag or 0b10000000

          }
          8 -> {
            local9 = decodeNullableSerializableElement(descriptor0, 8, String.serializer(),
                local9)
            flag = flag or 0b100000000

          }
          9 -> {
            local10 = decodeNullableSerializableElement(descriptor0, 9, String.serializer(),
                local10)
            flag = flag or 0b1000000000

          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      flag
    }
    // The mask goes first, then the ten values in element order.
    return SpinCouponMetadata(bitMask0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: SpinCouponMetadata) {
    // Every element is passed to the encoder in index order, null values included.
    encoder.encodeStructure(descriptor0) {
      encodeNullableSerializableElement(descriptor0, 0, String.serializer(),
          value.message)
      encodeNullableSerializableElement(descriptor0, 1, String.serializer(),
          value.couponName)
      encodeNullableSerializableElement(descriptor0, 2, String.serializer(),
          value.title)
      // One local holds both list fields. It is reassigned before the second write, so swapping
      // these steps would encode the wrong list.
      var local5: List<String>? = value.titleTextList
      encodeNullableSerializableElement(descriptor0, 3, SpinCouponMetadata.childSerializers[3] as KSerializer<Any>,
          local5)
      local5 = value.personalisedJackpotScreenTitle
      encodeNullableSerializableElement(descriptor0, 4, SpinCouponMetadata.childSerializers[4] as KSerializer<Any>,
          local5)
      encodeNullableSerializableElement(descriptor0, 5, String.serializer(),
          value.description)
      val local6: Long? = value.validity
      encodeNullableSerializableElement(descriptor0, 6, Long.serializer(), local6)
      encodeNullableSerializableElement(descriptor0, 7, String.serializer(),
          value.textColor)
      encodeNullableSerializableElement(descriptor0, 8, String.serializer(),
          value.containerBgColor)
      encodeNullableSerializableElement(descriptor0, 9, String.serializer(),
          value.strokeColor)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  /**
   * Entries 3 and 4 wrap the shared list serializers as nullable, matching the nullable String and
   * Long entries around them.
   */
  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,(SpinCouponMetadata.childSerializers[3] as KSerializer<Any>).nullable,(SpinCouponMetadata.childSerializers[4] as KSerializer<Any>).nullable,String.serializer().nullable,Long.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable)
}
