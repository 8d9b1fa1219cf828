package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * genericFAQs has no default and is non-null; an empty list decodes, null does not.
 */
@Serializable
data class GenericFaqList(
    val genericFAQs:List<GenericFaqItem>
) {
    /**
     * The form GenericFaqListSerializer calls, mask first: genericFAQs is required.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(seen1: Int, genericFAQs: List<GenericFaqItem>?) : this(genericFAQs.orEmpty()) {
        if ((seen1 and 1) != 1) throwMissingFieldException(seen1, 1, GenericFaqListSerializer.descriptor)
    }

    companion object {
        /** The serializer of each property, by element index. */
        val childSerializers = arrayOf(ListSerializer(GenericFaqItemSerializer))
    }
}
