/*
 * Serializable question-and-answer pair whose expanded state defaults to false.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class GenericFaqItem(
    val question: String,
    val answer: String,
    val isExpanded: Boolean = false
)
