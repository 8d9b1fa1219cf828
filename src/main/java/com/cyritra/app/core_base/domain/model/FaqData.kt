/*
 * Serializable pair of a FAQ list and a type string.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FaqData(
    val faqs: List<Faq>,
    val type: String,
)
