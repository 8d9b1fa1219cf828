/*
 * Holds footer text, an icon URL and a background colour string, all nullable.
 */
package com.cyritra.app.core_base.domain.model

data class JarWinningsFooterObject(
    val text: String?,
    val iconUrl: String?,
    val bgColor: String?,
)
