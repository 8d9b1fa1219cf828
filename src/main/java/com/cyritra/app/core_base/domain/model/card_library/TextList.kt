/*
 * Serializable group of text pieces; the icon and the icon list may be absent.
 */
package com.cyritra.app.core_base.domain.model.card_library

import kotlinx.serialization.Serializable

@Serializable
class TextList(
    val textList: List<TextDataCompose>,
    val icon: String? = null,
    val iconList: List<TextDataCompose>? = null,
)
