/*
 * Encodes and decodes UserResponseData as a seven-element structure. Decoding accepts elements in
 * any input order, stores each one in a nullable local and sets bit 1 shl index in seen. After the
 * structure ends, all six low bits must be set, while tokenExpiryTime, the only element marked
 * optional, may be absent. Encoding always writes the first six elements and writes
 * tokenExpiryTime only when the format asks for defaults or the value is non-null. Indices in the
 * descriptor, the decode branches, serialize and childSerializers must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserResponseDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<com.cyritra.app.core_base.domain.model.UserResponseData> {
  /**
   * Only tokenExpiryTime is registered as optional (true), so it is the only element that may be
   * missing from the input.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = run {
      val elemDesc = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.cyritra.app.core_base.domain.model.UserResponseData", this, 7)
      elemDesc.addElement("accessToken", false)
      elemDesc.addElement("refreshToken", false)
      elemDesc.addElement("user", false)
      elemDesc.addElement("authType", false)
      elemDesc.addElement("hasOtherActiveSessions", false)
      elemDesc.addElement("numberOfDaysOfSms", false)
      elemDesc.addElement("tokenExpiryTime", true)
      elemDesc
    }

  override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf()

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): com.cyritra.app.core_base.domain.model.UserResponseData {
    var accessToken: kotlin.String? = null
    var refreshToken: kotlin.String? = null
    var user: com.cyritra.app.core_base.domain.model.User? = null
    var authType: kotlin.String? = null
    var hasOtherActiveSessions: kotlin.Boolean? = null
    var numberOfDaysOfSms: kotlin.Int? = null
    var tokenExpiryTime: kotlin.Long? = null
    // One bit per index. For example, authType at index 3 sets 8, and tokenExpiryTime at index 6
    // sets 0x40.
    var seen = 0
    val inputComposite = decoder.beginStructure(descriptor)

    var done = false

    while (!done) {
      val index = inputComposite.decodeElementIndex(descriptor)
      when (index) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> {
          done = true
        }
        0 -> {
          // Read as a non-null string, unlike authType and the later nullable elements.
          accessToken = inputComposite.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          refreshToken = inputComposite.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          user = inputComposite.decodeSerializableElement(
            descriptor,
            2,
            com.cyritra.app.core_base.domain.model.User.serializer(),
            user
          )
          seen = seen or 4
        }
        3 -> {
          // A nullable decoder accepts an explicit null, but the key still counts as present and
          // sets its bit. The same holds for indices 4 to 6.
          authType = inputComposite.decodeNullableSerializableElement(
            descriptor,
            3,
            String.serializer(),
            authType
          )
          seen = seen or 8
        }
        4 -> {
          hasOtherActiveSessions = inputComposite.decodeNullableSerializableElement(
            descriptor,
            4,
            Boolean.serializer(),
            hasOtherActiveSessions
          )
          seen = seen or 0x10
        }
        5 -> {
          numberOfDaysOfSms = inputComposite.decodeNullableSerializableElement(
            descriptor,
            5,
            Int.serializer(),
            numberOfDaysOfSms
          )
          seen = seen or 0x20
        }
        6 -> {
          tokenExpiryTime = inputComposite.decodeNullableSerializableElement(
            descriptor,
            6,
            Long.serializer(),
            tokenExpiryTime
          )
          seen = seen or 0x40
        }
        else -> throw kotlinx.serialization.SerializationException("An unknown field for index $index")
      }
    }
    // Ends the structure before validation, after DECODE_DONE.
    inputComposite.endStructure(descriptor)
    // All fields except tokenExpiryTime are required
    if ((seen and 0x3f) != 0x3f) {
      // For example, input with every element except authType gives seen 0x77. Masked with 0x3f
      // that is 0x37, so decoding throws. Missing only tokenExpiryTime gives 0x3f, which passes.
      throwMissingFieldException(seen, 0x3f, descriptor)
    }
    // The three !! cannot fail because bits 1, 2 and 4 were verified above. The nullable fields
    // pass through even when they were decoded as null.
    return UserResponseData(
      accessToken!!,
      refreshToken!!,
      user!!,
      authType,
      hasOtherActiveSessions,
      numberOfDaysOfSms,
      tokenExpiryTime
    )
  }

  /**
   * Elements 0 to 5 are always written, and the nullable ones are written as null when they have
   * no value.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: com.cyritra.app.core_base.domain.model.UserResponseData) {
    val outputComposite = encoder.beginStructure(descriptor)
    outputComposite.encodeStringElement(descriptor, 0, value.accessToken)
    outputComposite.encodeStringElement(descriptor, 1, value.refreshToken)
    outputComposite.encodeSerializableElement(
      descriptor,
      2,
      com.cyritra.app.core_base.domain.model.User.serializer(),
      value.user
    )
    outputComposite.encodeNullableSerializableElement(
      descriptor,
      3,
      String.serializer(),
      value.authType
    )
    outputComposite.encodeNullableSerializableElement(
      descriptor,
      4,
      Boolean.serializer(),
      value.hasOtherActiveSessions
    )
    outputComposite.encodeNullableSerializableElement(
      descriptor,
      5,
      Int.serializer(),
      value.numberOfDaysOfSms
    )
    // tokenExpiryTime is skipped only when it is null and the format does not ask for defaults.
    // Decoding such output leaves it null, which the optional flag allows.
    if ((outputComposite.shouldEncodeElementDefault(descriptor, 6)) || (value.tokenExpiryTime != null)) {
      outputComposite.encodeNullableSerializableElement(
        descriptor,
        6,
        Long.serializer(),
        value.tokenExpiryTime
      )
    }
    outputComposite.endStructure(descriptor)
  }

  /**
   * Order matches the descriptor indices. The serializers for indices 3 to 6 are nullable
   * wrappers, matching the nullable decode and encode calls.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), com.cyritra.app.core_base.domain.model.User.serializer(), String.serializer().nullable, Boolean.serializer().nullable, Int.serializer().nullable, Long.serializer().nullable)
}
