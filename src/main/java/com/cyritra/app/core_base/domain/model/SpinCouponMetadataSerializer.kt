/*
 * Reads and writes SpinCouponMetadata as a ten-element structure of nullable values: seven
 * strings, two string lists and the Long validity. The descriptor fixes the names and the indices
 * 0 to 9. deserialize fills local variables as the decoder reports indices and builds a presence
 * bit mask, and serialize writes every element back in index order. The two list elements use
 * serializers taken from SpinCouponMetadata.childSerializers, while the rest use the built-in
 * String and Long serializers.
 */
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
   * The order of these elements sets the indices used by the when branches, by serialize and by
   * childSerializers, so all three must change together.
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
    // Every local starts as null, so any element missing from the input reaches the constructor as
    // null, with its bit clear.
    var message: String? = null
    var couponName: String? = null
    var title: String? = null
    var titleTextList: List<String>? = null
    var personalisedJackpotScreenTitle: List<String>? = null
    var description: String? = null
    // validity is the only numeric element and is read with the Long serializer at index 6.
    var validity: Long? = null
    var textColor: String? = null
    var containerBgColor: String? = null
    var strokeColor: String? = null
    // Bit mask of the elements that were present in the input
    val bitMask0 = decoder.decodeStructure(descriptor0) {
      // Bit n is set when element n is read. Input with only message and validity yields
      // 0b1000001, which is 65, and input with all ten elements gives 1023.
      var flag: Int = 0
      while (true) {
        // The loop ends when decodeElementIndex returns -1, and any index above 9 throws
        // SerializationException.
        val index = decodeElementIndex(descriptor0)
        when(index) {
          -1 -> break
          0 -> {
            message = decodeNullableSerializableElement(descriptor0, 0, String.serializer(),
                message)
            flag = flag or 0b1

          }
          1 -> {
            couponName = decodeNullableSerializableElement(descriptor0, 1, String.serializer(),
                couponName)
            flag = flag or 0b10

          }
          2 -> {
            title = decodeNullableSerializableElement(descriptor0, 2, String.serializer(),
                title)
            flag = flag or 0b100

          }
          // Indices 3 and 4 take their serializers from SpinCouponMetadata.childSerializers. Each
          // is cast to KSerializer<Any> for the nullable read, and the result is cast back to a
          // list of strings.
          3 -> {
            titleTextList = decodeNullableSerializableElement(descriptor0, 3,
                SpinCouponMetadata.childSerializers[3] as KSerializer<Any>, titleTextList) as List<String>?
            flag = flag or 0b1000

          }
          4 -> {
            personalisedJackpotScreenTitle = decodeNullableSerializableElement(descriptor0, 4,
                SpinCouponMetadata.childSerializers[4] as KSerializer<Any>, personalisedJackpotScreenTitle) as List<String>?
            flag = flag or 0b10000

          }
          5 -> {
            description = decodeNullableSerializableElement(descriptor0, 5, String.serializer(),
                description)
            flag = flag or 0b100000

          }
          6 -> {
            validity = decodeNullableSerializableElement(descriptor0, 6, Long.serializer(),
                validity)
            flag = flag or 0b1000000

          }
          7 -> {
            textColor = decodeNullableSerializableElement(descriptor0, 7, String.serializer(),
                textColor)
            flag = flag or 0b10000000

          }
          8 -> {
            containerBgColor = decodeNullableSerializableElement(descriptor0, 8, String.serializer(),
                containerBgColor)
            flag = flag or 0b100000000

          }
          9 -> {
            strokeColor = decodeNullableSerializableElement(descriptor0, 9, String.serializer(),
                strokeColor)
            // strokeColor owns the highest bit, 0b1000000000 or 512, which keeps the mask within
            // ten bits.
            flag = flag or 0b1000000000

          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      flag
    }
    // The mask is the first constructor argument, followed by the fields in descriptor index
    // order.
    return SpinCouponMetadata(bitMask0, message, couponName, title, titleTextList, personalisedJackpotScreenTitle, description, validity, textColor, containerBgColor, strokeColor)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: SpinCouponMetadata) {
    encoder.encodeStructure(descriptor0) {
      encodeNullableSerializableElement(descriptor0, 0, String.serializer(),
          value.message)
      encodeNullableSerializableElement(descriptor0, 1, String.serializer(),
          value.couponName)
      encodeNullableSerializableElement(descriptor0, 2, String.serializer(),
          value.title)
      encodeNullableSerializableElement(descriptor0, 3, SpinCouponMetadata.childSerializers[3] as KSerializer<Any>,
          value.titleTextList)
      encodeNullableSerializableElement(descriptor0, 4, SpinCouponMetadata.childSerializers[4] as KSerializer<Any>,
          value.personalisedJackpotScreenTitle)
      encodeNullableSerializableElement(descriptor0, 5, String.serializer(),
          value.description)
      encodeNullableSerializableElement(descriptor0, 6, Long.serializer(), value.validity)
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
   * Each entry is the nullable form of the serializer used for the element at the same index, with
   * the two list serializers wrapped by nullable.
   */
  @Suppress("UNCHECKED_CAST")
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable,String.serializer().nullable,String.serializer().nullable,(SpinCouponMetadata.childSerializers[3] as KSerializer<Any>).nullable,(SpinCouponMetadata.childSerializers[4] as KSerializer<Any>).nullable,String.serializer().nullable,Long.serializer().nullable,String.serializer().nullable,String.serializer().nullable,String.serializer().nullable)
}
