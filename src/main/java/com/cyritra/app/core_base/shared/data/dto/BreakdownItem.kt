/*
 * Serializable record of a titled value with an optional description that defaults to null.
 */
package com.cyritra.app.core_base.shared.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class BreakdownItem(
    val title : String,
    val description : String? = null,
    val value : String
)
