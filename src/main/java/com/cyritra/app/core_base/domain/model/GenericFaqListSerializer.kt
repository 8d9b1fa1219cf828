/*
 * Reads and writes GenericFaqList as a structure with the single element genericFAQs. Both
 * directions reuse the list serializer stored at index 0 of GenericFaqList.childSerializers.
 * deserialize hands the decoded list, together with a presence mask, to the GenericFaqList
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GenericFaqListSerializer : GeneratedSerializer<GenericFaqList> {
  /**
   * There is only one element, so 0 is its only valid index, and any other index from the decoder
   * throws SerializationException.
   */
  private val descriptor0: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.GenericFaqList", this, 1).apply {
    addElement("genericFAQs", false)
  }

  override val descriptor: SerialDescriptor = descriptor0

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): GenericFaqList {
    var genericFAQs: List<GenericFaqItem>? = null
    // Bit mask of the elements that were present in the input
    val bitMask0 = decoder.decodeStructure(descriptor0) {
      var flag: Int = 0
      while (true) {
        val index = decodeElementIndex(descriptor0)
        when(index) {
          -1 -> break
          0 -> {
            // This uses the non-nullable element read. The result is cast back to a nullable list
            // because the stored serializer is typed as KSerializer of star. If genericFAQs never
            // appears, the mask stays 0 and the list stays null.
            genericFAQs = decodeSerializableElement(descriptor0, 0, GenericFaqList.childSerializers[0],
                genericFAQs) as List<GenericFaqItem>?
            flag = 0b1

          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      flag
    }
    return GenericFaqList(bitMask0, genericFAQs)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: GenericFaqList) {
    encoder.encodeStructure(descriptor0) {
      // The stored serializer is cast to accept Any? so the list can be passed straight through.
      encodeSerializableElement(descriptor0, 0, GenericFaqList.childSerializers[0] as KSerializer<Any?>, value.genericFAQs)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(GenericFaqList.childSerializers[0])
  }
}
