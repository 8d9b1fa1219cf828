package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

/**
 * genericFAQs has no default and is non-null; an empty list decodes, null does not.
 */
@Serializable
data class GenericFaqList(
    val genericFAQs:List<GenericFaqItem>
)
