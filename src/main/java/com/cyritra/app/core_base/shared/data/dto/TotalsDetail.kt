/*
 * Model of a text, amount and period triple, all required strings, whose serialization goes
 * through TotalsDetailSerializer.
 */
@file:OptIn(InternalSerializationApi::class)

package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TotalsDetailSerializer::class)
data class TotalsDetail(
    val text: String,
    val amount: String,
    val period: String,
) {
    /**
     * Called by the serializer with a presence mask; seen1 = 5 (amount missing) fails the check
     * against 7 and throws, naming the missing field.
     */
    constructor(text: String?, seen1: Int, amount: String?, period: String?) : this(
        text = kotlin.run {
            // All three fields are required
            if (7 != (seen1 and 7)) {
                throwMissingFieldException(seen1, 7, TotalsDetailSerializer.descriptor)
            }
            text as String
        },
        amount = amount as String,
        period = period as String,
    )
}
