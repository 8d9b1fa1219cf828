package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * faqsList is required and non-null.
 */
@Serializable(with = FaqListSerializer::class)
data class FaqList(
    val faqsList: List<FaqData>
) {
    companion object {
        /** The serializer of each property, by element index. */
        fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(FaqDataSerializer))
    }
}
