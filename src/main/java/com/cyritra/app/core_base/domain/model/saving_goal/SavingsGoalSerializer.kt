/*
 * Converts a SavingsGoal to and from kotlinx.serialization formats as four optional elements: an
 * Infographic icon handled by InfographicSerializer and three nullable strings. Decoding takes
 * elements in the order the decoder reports them, records each one in a bitmask, and builds the
 * SavingsGoal from the mask and values. Encoding walks indices 0 to 3 and leaves out nulls unless
 * the format wants defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyritra.app.core_base.domain.model.saving_goal

import com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.SavingsGoal
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SavingsGoalSerializer : GeneratedSerializer<SavingsGoal> {

    /**
     * The four names are registered in index order, which the when branches, serialize and
     * childSerializers all use; marking each optional lets input omit it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.cyritra.app.core_base.domain.model.saving_goal.SavingsGoalCardData.SavingsGoal", this, 4
    ).apply {
        addElement("dashboardIcon", true)
        addElement("description", true)
        addElement("goal", true)
        addElement("title", true)
    }

    override fun deserialize(decoder: Decoder): SavingsGoal = decoder.decodeStructure(descriptor) {
        // Bit n is set once element n has been read.
        var bitMask = 0
        var dashboardIcon: SavingsGoalCardData.Infographic? = null
        var description: String? = null
        var goal: String? = null
        var title: String? = null

        outer@ while (true) {
            // DECODE_DONE ends the loop; any index outside 0 to 3 raises SerializationException,
            // and a repeated element replaces the earlier local.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@outer
                0 -> {
                    dashboardIcon = decodeNullableSerializableElement(descriptor, i, InfographicSerializer, dashboardIcon)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // description, goal and title share String.serializer and differ only in index
                    // and bit.
                    description = decodeNullableSerializableElement(descriptor, i, String.serializer(), description)
                    bitMask = bitMask or 2
                }
                2 -> {
                    goal = decodeNullableSerializableElement(descriptor, i, String.serializer(), goal)
                    bitMask = bitMask or 4
                }
                3 -> {
                    title = decodeNullableSerializableElement(descriptor, i, String.serializer(), title)
                    bitMask = bitMask or 8
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // Example: input with only title and dashboardIcon gives bitMask 8 or 1 = 9, leaving
        // description and goal null.
        SavingsGoal(bitMask, dashboardIcon, description, goal, title)
    }

    override fun serialize(encoder: Encoder, value: SavingsGoal) = encoder.encodeStructure(descriptor) {
        // A null value is written only when shouldEncodeElementDefault returns true for that
        // index, so a SavingsGoal whose fields are all null can encode as an empty structure.
        if (shouldEncodeElementDefault(descriptor, 0) || value.dashboardIcon != null)
            encodeNullableSerializableElement(descriptor, 0, InfographicSerializer, value.dashboardIcon)
        if (shouldEncodeElementDefault(descriptor, 1) || value.description != null)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        if (shouldEncodeElementDefault(descriptor, 2) || value.goal != null)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.goal)
        if (shouldEncodeElementDefault(descriptor, 3) || value.title != null)
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
    }

    /**
     * One nullable serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        InfographicSerializer.nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )
}
