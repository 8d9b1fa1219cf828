/*
 * Encodes and decodes FaqData as a two-element structure: "faqs" first, then "type". The faqs
 * element reuses the list serializer taken from FaqData's own generated serializer, so list items
 * are handled as FaqData declares them, and type is a plain string. Decoding reads elements in
 * whatever order the input gives them and records each one as a bit in a mask. It fails if either
 * element is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FaqDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<com.cyritra.app.core_base.domain.model.FaqData> {
  /**
   * Both elements are registered as not optional, so formats treat them as required. Their
   * positions, 0 and 1, must match the indices used in deserialize, serialize and
   * childSerializers.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = run {
      val elemDesc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.FaqData", this, 2)
      elemDesc.addElement("faqs", false)
      elemDesc.addElement("type", false)
      elemDesc
    }

  // The faqs list serializer declared by FaqData itself
  @Suppress("UNCHECKED_CAST")
  private val faqsSerializer: KSerializer<List<Any?>> =
    (FaqData.serializer() as GeneratedSerializer<*>).childSerializers()[0] as KSerializer<List<Any?>>

  override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf()

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.cyritra.app.core_base.domain.model.FaqData {
    // Starts null and is passed back as the previous value when index 0 is decoded.
    var faqs: kotlin.collections.List<Any?>? = null
    var type: kotlin.String? = null
    // Bit 1 marks faqs and bit 2 marks type. For example, input with only type leaves seen at 2,
    // and 2 and 3 gives 2, not 3, so decoding fails.
    var seen = 0
    val inputComposite = decoder.beginStructure(descriptor)

    var flag = true

    while (flag) {
      // Returns the next element's descriptor index in input order, or DECODE_DONE once the
      // structure has no more elements.
      val index = inputComposite.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          flag = false
        }
        0 -> {
          faqs = inputComposite.decodeSerializableElement(
            descriptor,
            0,
            faqsSerializer,
            faqs
          )
          seen = seen or 1
        }
        1 -> {
          type = inputComposite.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    // Closes the structure before the required-field check, so the decoder finishes consuming it
    // whether or not that check passes.
    inputComposite.endStructure(descriptor)
    // Both fields are required
    if ((seen and 3) != 3) {
      // Reports the elements whose bits are missing from seen, compared against the mask 3, using
      // the descriptor's element names.
      throwMissingFieldException(seen, 3, descriptor)
    }
    // type!! cannot fail here because bit 2 is set only after type is assigned. The cast to
    // List<Nothing> is unchecked, so list elements are not checked at runtime.
    return FaqData(
      faqs as List<Nothing>,
      type!!
    )
  }

  /**
   * Always writes both elements, in descriptor order.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: com.cyritra.app.core_base.domain.model.FaqData) {
    val outputComposite = encoder.beginStructure(descriptor)
    outputComposite.encodeSerializableElement(descriptor, 0, faqsSerializer, value.faqs)
    outputComposite.encodeStringElement(descriptor, 1, value.type)
    outputComposite.endStructure(descriptor)
  }

  /**
   * Order must match the descriptor indices: the faqs list serializer first, then the string
   * serializer.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(faqsSerializer, String.serializer())
}
