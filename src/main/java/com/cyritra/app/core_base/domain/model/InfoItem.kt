package com.cyritra.app.core_base.domain.model

import kotlinx.serialization.Serializable

/**
 * One page of an info dialog: its icon, title and description. Every key is optional.
 */
@Serializable(with = InfoItemSerializer::class)
data class InfoItem(
    val icon: String? = null,
    val title: String? = null,
    val description: String? = null
) {
    /** The form InfoItemSerializer calls, with the mask second; every key is optional. */
    constructor(icon: String?, seen1: Int, title: String?, description: String?) : this(icon, title, description)
}
