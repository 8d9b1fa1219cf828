/*
 * Reads and writes ButtonDetails as a structure of three nullable strings: deeplink, iconLink and
 * text. The shared descriptor fixes each field's name and index. deserialize walks the element
 * indices the decoder reports and records which ones arrived in a bit mask, and serialize writes
 * all three fields back in index order.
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
object ButtonDetailsSerializer : GeneratedSerializer<ButtonDetails> {
  /**
   * The order of these elements sets the indices 0, 1 and 2 used by both deserialize and
   * serialize, so reordering them means changing both.
   */
  private val descriptor0: SerialDescriptor = PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.ButtonDetails", this, 3).apply {
    addElement("deeplink", false)
    addElement("iconLink", false)
    addElement("text", false)
  }

  override val descriptor: SerialDescriptor = descriptor0

  /**
   * A field absent from the input stays null and leaves its bit clear. A repeated field is decoded
   * again, with its earlier value passed in as the previous value.
   */
  override fun deserialize(decoder: Decoder): ButtonDetails {
    var deeplink: String? = null
    var iconLink: String? = null
    var text: String? = null
    // Bit mask of the elements that were present in the input
    val bitMask0 = decoder.decodeStructure(descriptor0) {
      var flag: Int = 0
      while (true) {
        val index = decodeElementIndex(descriptor0)
        when(index) {
          -1 -> break
          0 -> {
            deeplink = decodeNullableSerializableElement(descriptor0, 0, String.serializer(),
                deeplink)
            // Each field sets its own bit, so input with only deeplink and text gives flag 0b101,
            // which is 5.
            flag = flag or 0b1

          }
          1 -> {
            iconLink = decodeNullableSerializableElement(descriptor0, 1, String.serializer(),
                iconLink)
            flag = flag or 0b10

          }
          2 -> {
            text = decodeNullableSerializableElement(descriptor0, 2, String.serializer(),
                text)
            flag = flag or 0b100

          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }
      flag
    }
    // The presence mask goes to the ButtonDetails constructor as its second argument, between
    // deeplink and iconLink.
    return ButtonDetails(deeplink, bitMask0, iconLink, text)
  }

  /**
   * Every field is passed to the encoder, even when it is null.
   */
  override fun serialize(encoder: Encoder, `value`: ButtonDetails) {
    encoder.encodeStructure(descriptor0) {
      encodeNullableSerializableElement(descriptor0, 0, String.serializer(),
          value.deeplink)
      encodeNullableSerializableElement(descriptor0, 1, String.serializer(),
          value.iconLink)
      encodeNullableSerializableElement(descriptor0, 2, String.serializer(),
          value.text)
    }
  }

  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

  override fun childSerializers(): Array<KSerializer<*>> {
    // Holds one nullable string serializer per element, in descriptor order.
    return arrayOf(String.serializer().nullable,String.serializer().nullable,String.serializer().nullable)
  }
}
