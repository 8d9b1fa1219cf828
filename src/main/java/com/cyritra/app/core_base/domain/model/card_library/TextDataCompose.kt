/*
 * Serializable text piece whose text, type and color are all required.
 */
package com.cyritra.app.core_base.domain.model.card_library

import kotlinx.serialization.Serializable

@Serializable
class TextDataCompose(
    val text: String,
    val type: String,
    val color: String,
)
