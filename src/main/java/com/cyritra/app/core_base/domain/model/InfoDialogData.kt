/*
 * Serializable dialog content: nullable header and icon, plus a required list of pages.
 */
package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class InfoDialogData(
    val header: String?,
    val icon: String?,
    val workFlowPages: List<InfoItem>
)
