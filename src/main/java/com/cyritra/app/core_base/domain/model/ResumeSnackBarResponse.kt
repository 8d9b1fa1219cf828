/*
 * Serializable title and subtitle pair, both optional and defaulting to null.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ResumeSnackBarResponse(
    val title: String? = null,
    val subTitle: String? = null
)
